/*
 * Value pairing a chip id with the attendee it shows. Two chips are equal only when both the id
 * and the attendee are equal.
 */
package app.chat.rx;

import com.brivivel.android.app.model.attendee.Attendee;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipantChip {
    public final int chipId;
    public final Attendee attendee;

    public ParticipantChip(int chipId, Attendee attendee) {
        // A null attendee is rejected here, which lets equals and hashCode use the field without
        // null checks.
        Intrinsics.checkNotNullParameter(attendee, "attendee");
        this.chipId = chipId;
        this.attendee = attendee;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ParticipantChip)) {
            return false;
        } else {
            ParticipantChip other = (ParticipantChip)o;
            if (this.chipId != other.chipId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.attendee, other.attendee);
            }
        }
    }

    /**
     * Combines the fields as 31 times the id's hash plus the attendee's hash. Integer.hashCode
     * returns the value itself, so chip id 3 gives 93 plus attendee.hashCode().
     */
    public int hashCode() {
        int result = Integer.hashCode(this.chipId);
        result = result * 31 + this.attendee.hashCode();
        return result;
    }

    public String toString() {
        return "ParticipantChip(chipId=" + this.chipId + ", attendee=" + this.attendee + ')';
    }
}
