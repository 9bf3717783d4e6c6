/*
 * Carries three values that cannot change through a Parcel, so a dialog fragment can get them from
 * its arguments. writeToParcel and the Parcel constructor must handle the fields in the same
 * order.
 */
package app.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

/** The parameters a dialog fragment gets in its arguments: a kind, a user id and a text. */
public class ZMDialogParam implements Parcelable {
    public final int type;
    public final long userId;
    public final String text;

    public ZMDialogParam(int type, long userId, String text) {
        this.type = type;
        this.userId = userId;
        this.text = text;
    }

    /**
     * Reads the int, the long and then the String, in the order writeToParcel writes them;
     * changing one side without the other mixes up the fields.
     */
    protected ZMDialogParam(Parcel in) {
        type = in.readInt();
        userId = in.readLong();
        text = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(userId);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ZMDialogParam> CREATOR = new Creator<ZMDialogParam>() {
        @Override
        public ZMDialogParam createFromParcel(Parcel in) {
            return new ZMDialogParam(in);
        }

        @Override
        public ZMDialogParam[] newArray(int size) {
            return new ZMDialogParam[size];
        }
    };
}
