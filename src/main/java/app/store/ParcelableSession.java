/*
 * Subclass of y1_2 that can be rebuilt from a Parcel through CREATOR and whose copy-style
 * overrides return new ParcelableSession instances. withStatus copies every field with a new
 * status, and c makes a copy only when l and m equal the other's.
 */
package app.store;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import p4.s_2;

import s4.x1_2;
import s4.y1_2;

public class ParcelableSession extends y1_2 {
   public static final Parcelable.Creator<ParcelableSession> CREATOR = new Parcelable.Creator() {
      @Override
      public Object createFromParcel(Parcel parcel) {
         return new ParcelableSession(parcel);
      }

      @Override
      public Object[] newArray(int size) {
         return new ParcelableSession[size];
      }
   };

   public ParcelableSession(List<x1_2> first, List<x1_2> second, String s1, String s2, String s3) {
      // Without an explicit status, s_2.DEFAULT is passed to the superclass.
      super(first, second, s1, s2, s3, s_2.DEFAULT);
   }

   public ParcelableSession(Parcel parcel) {
      super(parcel);
   }

   public ParcelableSession(List<x1_2> first, List<x1_2> second, String s1, String s2, String s3, s_2 status) {
      super(first, second, s1, s2, s3, status);
   }

   @Override
   public JSONArray a() {
      // Appends one empty JSON object after whatever entries the superclass array holds.
      JSONArray array = super.a();
      JSONObject object = new JSONObject();
      array.put(object);
      return array;
   }

   @Override
   public y1_2 c(y1_2 other) {
      // When l or m differs, the same instance is returned unchanged. Even on a match, the copy
      // keeps this object's own fields and status and takes none from other.
      if(l.equals(other.l) && m.equals(other.m)) {
         return new ParcelableSession(j, k, l, m, n, status);
      }

      return this;
   }

   @Override
   public y1_2 withStatus(s_2 status) {
      return new ParcelableSession(this.j, this.k, this.l, this.m, this.n, status);
   }
}
