/*
 * Turns the positional create calls of ItemAnimationExecutorFactory into immutable AutoValue
 * records and passes them to abstract overloads that subclasses implement. MoveInfo holds one
 * moving holder and ChangeInfo holds an old and a new holder, each with start and end coordinates.
 * AbstractMoveExecutor and AbstractChangeExecutor keep these records, so subclasses read
 * coordinates through named accessors instead of relying on argument order.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.auto.value.AutoValue;

public abstract class AbstractItemAnimationExecutorFactory implements ItemAnimationExecutorFactory {

    @Override
    public ItemAnimationExecutor createMoveExecutor(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        // Setters are named, so the order fromX, toX, fromY, toY in the chain does not matter;
        // build throws if any property is left unset, since none has a default.
        return createMoveExecutor(
                MoveInfo
                        .builder()
                        .holder(viewHolder)
                        .fromX(fromX)
                        .toX(toX)
                        .fromY(fromY)
                        .toY(toY)
                        .build()
        );
    }

    public abstract ItemAnimationExecutor createMoveExecutor(MoveInfo moveInfo);

    @Override
    public ItemAnimationExecutor createChangeExecutor(RecyclerView.ViewHolder oldHolder,
                                               RecyclerView.ViewHolder newHolder,
                                               int fromX, int fromY, int toX, int toY) {
        return createChangeExecutor(
                ChangeInfo
                        .builder()
                        .oldHolder(oldHolder)
                        .newHolder(newHolder)
                        .fromX(fromX)
                        .toX(toX)
                        .fromY(fromY)
                        .toY(toY)
                        .build()
        );
    }

    public abstract ItemAnimationExecutor createChangeExecutor(ChangeInfo changeInfo);

    @AutoValue
    public static abstract class MoveInfo {

        public static MoveInfo.Builder builder() {
            return new AutoValue_AbstractItemAnimationExecutorFactory_MoveInfo.Builder();
        }

        public abstract RecyclerView.ViewHolder holder();

        public abstract int fromX();
        public abstract int fromY();
        public abstract int toX();
        public abstract int toY();

        /**
         * Gives a builder preloaded with this record's values for making an altered copy.
         */
        public abstract MoveInfo.Builder toBuilder();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder holder(RecyclerView.ViewHolder holder);

            public abstract Builder fromX(int fromX);
            public abstract Builder fromY(int fromY);
            public abstract Builder toX(int toX);
            public abstract Builder toY(int toY);

            public abstract MoveInfo build();
        }
    }

    @AutoValue
    public static abstract class ChangeInfo {

        public abstract ChangeInfo.Builder toBuilder();

        public static ChangeInfo.Builder builder() {
            return new AutoValue_AbstractItemAnimationExecutorFactory_ChangeInfo.Builder();
        }

        @Nullable
        public abstract RecyclerView.ViewHolder oldHolder();
        @Nullable
        public abstract RecyclerView.ViewHolder newHolder();

        public abstract int fromX();
        public abstract int fromY();
        public abstract int toX();
        public abstract int toY();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder oldHolder(RecyclerView.ViewHolder viewHolder);
            public abstract Builder newHolder(RecyclerView.ViewHolder viewHolder);

            public abstract Builder fromX(int fromX);
            public abstract Builder fromY(int fromY);
            public abstract Builder toX(int toX);
            public abstract Builder toY(int toY);

            public abstract ChangeInfo build();
        }

        /**
         * AbstractChangeExecutor calls these with null to drop one holder while the record itself
         * stays unchanged.
         */
        public abstract ChangeInfo withNewHolder(RecyclerView.ViewHolder newHolder);
        public abstract ChangeInfo withOldHolder(RecyclerView.ViewHolder oldHolder);

        /**
         * Because this toString is written by hand, AutoValue does not generate one; it lists
         * every property by name.
         */
        @Override
        public String toString() {
            return new StringBuilder("ChangeInfo{")
                    .append("oldHolder=").append(oldHolder())
                    .append(", newHolder=").append(newHolder())
                    .append(", fromX=").append(fromX())
                    .append(", fromY=").append(fromY())
                    .append(", toX=").append(toX())
                    .append(", toY=").append(toY())
                    .append('}')
                    .toString();
        }
    }
}
