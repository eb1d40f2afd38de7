// Stand-in for an unidentified AnchorFree/Hydra VPN SDK Parcelable known only by its shortened
// name s4.y1_2 (superclass of app/store/ParcelableSession): two lists of s4.x1_2, three strings
// and a p4.s_2 status, written to and read from a Parcel in that order.
package s4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;

import p4.s_2;

public class y1_2 implements Parcelable {
    public final List<x1_2> j;
    public final List<x1_2> k;
    public final String l;
    public final String m;
    public final String n;
    public final s_2 status;

    public y1_2(List<x1_2> j, List<x1_2> k, String l, String m, String n, s_2 status) {
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.status = status;
    }

    public y1_2(Parcel parcel) {
        this(parcel.readArrayList(x1_2.class.getClassLoader()), parcel.readArrayList(x1_2.class.getClassLoader()),
                parcel.readString(), parcel.readString(), parcel.readString(), (s_2) parcel.readSerializable());
    }

    public JSONArray a() {
        return new JSONArray();
    }

    public y1_2 c(y1_2 other) {
        return this;
    }

    public y1_2 withStatus(s_2 status) {
        return new y1_2(j, k, l, m, n, status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(j);
        dest.writeList(k);
        dest.writeString(l);
        dest.writeString(m);
        dest.writeString(n);
        dest.writeSerializable(status);
    }
}
