package app.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

/** The parameters a dialog fragment gets in its arguments: a kind, a user id (l) and a text (t). */
public class ZMDialogParam implements Parcelable {
    public final int type;
    public final long l;
    public final String t;

    public ZMDialogParam(int type, long l, String t) {
        this.type = type;
        this.l = l;
        this.t = t;
    }

    protected ZMDialogParam(Parcel in) {
        type = in.readInt();
        l = in.readLong();
        t = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(l);
        dest.writeString(t);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
