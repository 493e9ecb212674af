/*
 * Models a person profile and its nested parts (age range, cover with cover info and cover photo,
 * image, name, organizations, places lived and urls) as objects that can be written to an Android
 * Parcel and compared by value. Every class pairs public fields with a set zzdzh of integer ids
 * and a static map zzdzg from string names to zzbde descriptors built with the same ids. A field
 * counts as present only when its id is in zzdzh. zza(field) tests that presence through
 * field.zzakq(), and zzb(field) switches on the same id to hand back the value, boxing ints and
 * booleans. equals and hashCode walk zzdzg through zza and zzb, writeToParcel writes only present
 * ids, and zzs rebuilds a zzcnr from a byte array through CREATOR.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.plus.model.people.Person;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers the Person interface straight from its fields, and the getters do not consult zzdzh. An
 * absent field still returns whatever is stored: 0 or false for primitives, and null for
 * references left unset. Callers that must tell "absent" from "zero" have to use the matching has
 * method.
 */
public final class zzcnr extends zzbdg
  implements Person
{
  /**
   * Used by zzs to rebuild an instance from a Parcel.
   */
  public static final Parcelable.Creator<zzcnr> CREATOR = new zzcns();
  /**
   * Filled once in the static block and shared by every instance. equals and hashCode iterate only
   * its values, so a field whose id is not registered here never affects either.
   */
  public static final HashMap<String, zzbde<?, ?>> zzdzg;

  /**
   * Set to 1 by the no-argument and five-argument constructors, and copied from the caller by the
   * full one. It is written under id 1, but only when 1 is in zzdzh, and neither of the first two
   * constructors adds that id.
   */
  public int zzdxt;

  public String zzjjo;

  /**
   * Id 3. This nested zza is compared with that class's equals and written with the caller's
   * parcel flags.
   */
  public zzcnr.zza zzjjp;

  public String zzjjq;

  public String zzjjr;

  public int zzjjs;

  public zzcnr.zzb zzjjt;

  public String zzjju;

  public String zzeby;

  /**
   * Id 12. Holds an int code matching the gender pairs in the static block, and zzb boxes it.
   */
  public int zzbcc;

  public String zzbsx;

  public zzcnr.zzc zzjjv;

  public boolean zzjjw;

  public String zzdms;

  public zzcnr.zzd zzjjx;

  public String zzjjy;

  /**
   * Id 21. Holds an int code from the objectType pairs in the static block, and the five-argument
   * constructor sets it.
   */
  public int zzjjz;

  /**
   * Id 22. getOrganizations casts this to ArrayList, so any other List implementation stored here
   * makes the getter throw ClassCastException, while null passes through.
   */
  public List<zzcnr.zze> zzjka;

  public List<zzcnr.zzf> zzjkb;

  public int zzjkc;

  /**
   * Id 25. Holds an int code from the relationshipStatus pairs in the static block, 0 through 8.
   */
  public int zzjkd;

  public String zzjke;

  public String zzad;

  public List<zzcnr.zzg> zzjkf;

  /**
   * Id 29, the highest id. zzb returns it from the statement after its switch.
   */
  public boolean zzjkg;
  // ids of the fields that hold a value
  public Set<Integer> zzdzh;

  /**
   * Registers every field by name and id. Ids 10, 11, 13 and 17 are never registered, so zzb
   * throws for them. The factory call follows the field's Java type: zzl for Strings, zzj for ints
   * and zzk for booleans. zza with a class is used for one nested object, zzb with a class for a
   * list of them, and zza with a zzbcz for an int drawn from named values.
   */
  static
  {
    zzdzg = new HashMap();
    zzdzg.put("aboutMe", zzbde.zzl("aboutMe", 2));
    zzdzg.put("ageRange", zzbde.zza("ageRange", 3, zzcnr.zza.class));
    zzdzg.put("birthday", zzbde.zzl("birthday", 4));
    zzdzg.put("braggingRights", zzbde.zzl("braggingRights", 5));
    zzdzg.put("circledByCount", zzbde.zzj("circledByCount", 6));
    zzdzg.put("cover", zzbde.zza("cover", 7, zzcnr.zzb.class));
    zzdzg.put("currentLocation", zzbde.zzl("currentLocation", 8));
    zzdzg.put("displayName", zzbde.zzl("displayName", 9));
    // The zzi chain pairs "male", "female" and "other" with 0, 1 and 2, and zzbcc holds one of
    // these ints.
    zzdzg.put("gender", zzbde.zza("gender", 12, new zzbcz().zzi("male", 0).zzi("female", 1).zzi("other", 2), false));
    zzdzg.put("id", zzbde.zzl("id", 14));
    zzdzg.put("image", zzbde.zza("image", 15, zzcnr.zzc.class));
    zzdzg.put("isPlusUser", zzbde.zzk("isPlusUser", 16));
    zzdzg.put("language", zzbde.zzl("language", 18));
    zzdzg.put("name", zzbde.zza("name", 19, zzcnr.zzd.class));
    zzdzg.put("nickname", zzbde.zzl("nickname", 20));
    // Pairs "person" with 0 and "page" with 1 for zzjjz.
    zzdzg.put("objectType", zzbde.zza("objectType", 21, new zzbcz().zzi("person", 0).zzi("page", 1), false));
    zzdzg.put("organizations", zzbde.zzb("organizations", 22, zzcnr.zze.class));
    zzdzg.put("placesLived", zzbde.zzb("placesLived", 23, zzcnr.zzf.class));
    zzdzg.put("plusOneCount", zzbde.zzj("plusOneCount", 24));
    // Nine pairs, with codes 0 through 8, for zzjkd.
    zzdzg.put("relationshipStatus", zzbde.zza("relationshipStatus", 25, new zzbcz().zzi("single", 0).zzi("in_a_relationship", 1).zzi("engaged", 2).zzi("married", 3).zzi("its_complicated", 4).zzi("open_relationship", 5).zzi("widowed", 6).zzi("in_domestic_partnership", 7).zzi("in_civil_union", 8), false));
    zzdzg.put("tagline", zzbde.zzl("tagline", 26));
    zzdzg.put("url", zzbde.zzl("url", 27));
    zzdzg.put("urls", zzbde.zzb("urls", 28, zzcnr.zzg.class));
    zzdzg.put("verified", zzbde.zzk("verified", 29));
  }

  /**
   * Leaves zzdzh empty. As a result every has method returns false, hashCode returns 0, and two
   * such instances are equal to each other.
   */
  public zzcnr()
  {
    this.zzdxt = 1;
    this.zzdzh = new HashSet();
  }

  /**
   * Marks exactly ids 9, 14, 15, 21 and 27 present, matching the five fields it sets. Id 1 is left
   * out, so zzdxt is not parceled for instances built here.
   */
  public zzcnr(String displayName, String id, zzcnr.zzc image, int objectType, String url)
  {
    this.zzdzh = new HashSet();
    this.zzdxt = 1;
    this.zzeby = displayName;
    this.zzdzh.add(Integer.valueOf(9));
    this.zzbsx = id;
    this.zzdzh.add(Integer.valueOf(14));
    this.zzjjv = image;
    this.zzdzh.add(Integer.valueOf(15));
    this.zzjjz = objectType;
    this.zzdzh.add(Integer.valueOf(21));
    this.zzad = url;
    this.zzdzh.add(Integer.valueOf(27));
  }

  /**
   * Keeps fieldIds by reference, not a copy, so adding to or removing from that set later changes
   * which fields count as present. It must not be null, since every has method, equals, hashCode
   * and writeToParcel call contains on it. The set should list exactly the ids whose arguments
   * carry data.
   */
  public zzcnr(Set<Integer> fieldIds, int versionCode, String aboutMe, zzcnr.zza ageRange, String birthday, String braggingRights, int circledByCount, zzcnr.zzb cover, String currentLocation, String displayName, int gender, String id, zzcnr.zzc image, boolean isPlusUser, String language, zzcnr.zzd name, String nickname, int objectType, List<zzcnr.zze> organizations, List<zzcnr.zzf> placesLived, int plusOneCount, int relationshipStatus, String tagline, String url, List<zzcnr.zzg> urls, boolean verified)
  {
    this.zzdzh = fieldIds;
    this.zzdxt = versionCode;
    this.zzjjo = aboutMe;
    this.zzjjp = ageRange;
    this.zzjjq = birthday;
    this.zzjjr = braggingRights;
    this.zzjjs = circledByCount;
    this.zzjjt = cover;
    this.zzjju = currentLocation;
    this.zzeby = displayName;
    this.zzbcc = gender;
    this.zzbsx = id;
    this.zzjjv = image;
    this.zzjjw = isPlusUser;
    this.zzdms = language;
    this.zzjjx = name;
    this.zzjjy = nickname;
    this.zzjjz = objectType;
    this.zzjka = organizations;
    this.zzjkb = placesLived;
    this.zzjkc = plusOneCount;
    this.zzjkd = relationshipStatus;
    this.zzjke = tagline;
    this.zzad = url;
    this.zzjkf = urls;
    this.zzjkg = verified;
  }

  /**
   * Turns a byte array back into a zzcnr. The bytes are loaded into a pooled Parcel, read through
   * CREATOR, and the Parcel is then handed back to the pool. A null array throws
   * NullPointerException at bytes.length.
   */
  public static zzcnr zzs(byte[] bytes)
  {
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(bytes, 0, bytes.length);
    // Rewinds so that createFromParcel reads from the first byte of the unmarshalled data.
    parcel.setDataPosition(0);
    zzcnr result = CREATOR.createFromParcel(parcel);
    // Recycling comes only after createFromParcel has returned; the parcel must not be touched
    // after this line.
    parcel.recycle();
    return result;
  }

  /**
   * Two instances are equal when the same registered ids are present in both and each present
   * value is equal. Absent fields are ignored even if their stored values differ. For example, two
   * instances that both hold only id 9 with "Ann" are equal even if their zzjjs values differ,
   * because id 6 is absent in both.
   */
  public final boolean equals(Object other)
  {
    // instanceof is false for null, so equals(null) returns false before any field is read.
    if (!(other instanceof zzcnr))
      return false;
    if (this == other)
      return true;
    zzcnr that = (zzcnr)other;
    Iterator iterator = zzdzg.values().iterator();
    while (iterator.hasNext())
    {
      zzbde field = (zzbde)iterator.next();
      // The else branch catches the reverse case, a field present only in that. This makes the
      // check symmetric.
      if (zza(field))
      {
        // The check ends with false if a field is present here but absent in that, or present in
        // both with unequal values. Nested objects and lists compare through their own equals.
        if ((!that.zza(field)) || (!zzb(field).equals(that.zzb(field))))
          return false;
      }
      else if (that.zza(field))
        return false;
    }
    return true;
  }

  /**
   * Returns this object itself, not a copy, so later writes to its public fields show through the
   * returned value.
   */
  public final Object freeze()
  {
    return this;
  }

  public final String getAboutMe()
  {
    return this.zzjjo;
  }

  public final Person.AgeRange getAgeRange()
  {
    return this.zzjjp;
  }

  public final String getBirthday()
  {
    return this.zzjjq;
  }

  public final String getBraggingRights()
  {
    return this.zzjjr;
  }

  public final int getCircledByCount()
  {
    return this.zzjjs;
  }

  public final Person.Cover getCover()
  {
    return this.zzjjt;
  }

  public final String getCurrentLocation()
  {
    return this.zzjju;
  }

  public final String getDisplayName()
  {
    return this.zzeby;
  }

  public final int getGender()
  {
    return this.zzbcc;
  }

  public final String getId()
  {
    return this.zzbsx;
  }

  public final Person.Image getImage()
  {
    return this.zzjjv;
  }

  public final String getLanguage()
  {
    return this.zzdms;
  }

  public final Person.Name getName()
  {
    return this.zzjjx;
  }

  public final String getNickname()
  {
    return this.zzjjy;
  }

  public final int getObjectType()
  {
    return this.zzjjz;
  }

  /**
   * The cast requires zzjka to be an ArrayList or null; any other List throws ClassCastException
   * here.
   */
  public final List<Person.Organizations> getOrganizations()
  {
    return (ArrayList)this.zzjka;
  }

  /**
   * Same cast rule as getOrganizations, applied to zzjkb.
   */
  public final List<Person.PlacesLived> getPlacesLived()
  {
    return (ArrayList)this.zzjkb;
  }

  public final int getPlusOneCount()
  {
    return this.zzjkc;
  }

  public final int getRelationshipStatus()
  {
    return this.zzjkd;
  }

  public final String getTagline()
  {
    return this.zzjke;
  }

  public final String getUrl()
  {
    return this.zzad;
  }

  /**
   * Same cast rule as getOrganizations, applied to zzjkf.
   */
  public final List<Person.Urls> getUrls()
  {
    return (ArrayList)this.zzjkf;
  }

  /**
   * Each has method tests one id in zzdzh. These ids must stay in step with the static block,
   * writeToParcel and zzb, or presence and value would refer to different fields.
   */
  public final boolean hasAboutMe()
  {
    return this.zzdzh.contains(Integer.valueOf(2));
  }

  public final boolean hasAgeRange()
  {
    return this.zzdzh.contains(Integer.valueOf(3));
  }

  public final boolean hasBirthday()
  {
    return this.zzdzh.contains(Integer.valueOf(4));
  }

  public final boolean hasBraggingRights()
  {
    return this.zzdzh.contains(Integer.valueOf(5));
  }

  public final boolean hasCircledByCount()
  {
    return this.zzdzh.contains(Integer.valueOf(6));
  }

  public final boolean hasCover()
  {
    return this.zzdzh.contains(Integer.valueOf(7));
  }

  public final boolean hasCurrentLocation()
  {
    return this.zzdzh.contains(Integer.valueOf(8));
  }

  public final boolean hasDisplayName()
  {
    return this.zzdzh.contains(Integer.valueOf(9));
  }

  public final boolean hasGender()
  {
    return this.zzdzh.contains(Integer.valueOf(12));
  }

  public final boolean hasId()
  {
    return this.zzdzh.contains(Integer.valueOf(14));
  }

  public final boolean hasImage()
  {
    return this.zzdzh.contains(Integer.valueOf(15));
  }

  public final boolean hasIsPlusUser()
  {
    return this.zzdzh.contains(Integer.valueOf(16));
  }

  public final boolean hasLanguage()
  {
    return this.zzdzh.contains(Integer.valueOf(18));
  }

  public final boolean hasName()
  {
    return this.zzdzh.contains(Integer.valueOf(19));
  }

  public final boolean hasNickname()
  {
    return this.zzdzh.contains(Integer.valueOf(20));
  }

  public final boolean hasObjectType()
  {
    return this.zzdzh.contains(Integer.valueOf(21));
  }

  public final boolean hasOrganizations()
  {
    return this.zzdzh.contains(Integer.valueOf(22));
  }

  public final boolean hasPlacesLived()
  {
    return this.zzdzh.contains(Integer.valueOf(23));
  }

  public final boolean hasPlusOneCount()
  {
    return this.zzdzh.contains(Integer.valueOf(24));
  }

  public final boolean hasRelationshipStatus()
  {
    return this.zzdzh.contains(Integer.valueOf(25));
  }

  public final boolean hasTagline()
  {
    return this.zzdzh.contains(Integer.valueOf(26));
  }

  public final boolean hasUrl()
  {
    return this.zzdzh.contains(Integer.valueOf(27));
  }

  public final boolean hasUrls()
  {
    return this.zzdzh.contains(Integer.valueOf(28));
  }

  public final boolean hasVerified()
  {
    return this.zzdzh.contains(Integer.valueOf(29));
  }

  /**
   * Sums the id plus the value's hash for each present field. Because it is a sum, the result does
   * not depend on HashMap iteration order, and equal instances get equal hashes; int overflow
   * wraps silently. For example, with only displayName "A" present, the result is 9 + 65 = 74.
   */
  public final int hashCode()
  {
    int hash = 0;
    Iterator iterator = zzdzg.values().iterator();
    while (iterator.hasNext())
    {
      zzbde field = (zzbde)iterator.next();
      if (zza(field))
        hash = hash + field.zzakq() + zzb(field).hashCode();
    }
    return hash;
  }

  /**
   * Always true; no field is checked.
   */
  public final boolean isDataValid()
  {
    return true;
  }

  /**
   * Returns the stored flag even when id 16 is absent. In that case it reads false unless the full
   * constructor set it.
   */
  public final boolean isPlusUser()
  {
    return this.zzjjw;
  }

  public final boolean isVerified()
  {
    return this.zzjkg;
  }

  /**
   * Writes each present id with its value in ascending id order, and skips absent ids entirely.
   */
  public final void writeToParcel(Parcel parcel, int flags)
  {
    // The value returned here is handed to zzbcf.zzai at the end, so the two calls must bracket
    // every field write.
    int start = zzbcf.zze(parcel);
    Set fieldIds = this.zzdzh;
    if (fieldIds.contains(Integer.valueOf(1)))
      zzbcf.zzc(parcel, 1, this.zzdxt);
    if (fieldIds.contains(Integer.valueOf(2)))
      zzbcf.zza(parcel, 2, this.zzjjo, true);
    // Nested objects receive the caller's flags. Every reference-valued field in this method is
    // passed a trailing true.
    if (fieldIds.contains(Integer.valueOf(3)))
      zzbcf.zza(parcel, 3, this.zzjjp, flags, true);
    if (fieldIds.contains(Integer.valueOf(4)))
      zzbcf.zza(parcel, 4, this.zzjjq, true);
    if (fieldIds.contains(Integer.valueOf(5)))
      zzbcf.zza(parcel, 5, this.zzjjr, true);
    if (fieldIds.contains(Integer.valueOf(6)))
      zzbcf.zzc(parcel, 6, this.zzjjs);
    if (fieldIds.contains(Integer.valueOf(7)))
      zzbcf.zza(parcel, 7, this.zzjjt, flags, true);
    if (fieldIds.contains(Integer.valueOf(8)))
      zzbcf.zza(parcel, 8, this.zzjju, true);
    if (fieldIds.contains(Integer.valueOf(9)))
      zzbcf.zza(parcel, 9, this.zzeby, true);
    if (fieldIds.contains(Integer.valueOf(12)))
      zzbcf.zzc(parcel, 12, this.zzbcc);
    if (fieldIds.contains(Integer.valueOf(14)))
      zzbcf.zza(parcel, 14, this.zzbsx, true);
    if (fieldIds.contains(Integer.valueOf(15)))
      zzbcf.zza(parcel, 15, this.zzjjv, flags, true);
    // Booleans and ints use zzbcf overloads with no trailing flag. Lists at ids 22, 23 and 28 go
    // through zzc with true.
    if (fieldIds.contains(Integer.valueOf(16)))
      zzbcf.zza(parcel, 16, this.zzjjw);
    if (fieldIds.contains(Integer.valueOf(18)))
      zzbcf.zza(parcel, 18, this.zzdms, true);
    if (fieldIds.contains(Integer.valueOf(19)))
      zzbcf.zza(parcel, 19, this.zzjjx, flags, true);
    if (fieldIds.contains(Integer.valueOf(20)))
      zzbcf.zza(parcel, 20, this.zzjjy, true);
    if (fieldIds.contains(Integer.valueOf(21)))
      zzbcf.zzc(parcel, 21, this.zzjjz);
    if (fieldIds.contains(Integer.valueOf(22)))
      zzbcf.zzc(parcel, 22, this.zzjka, true);
    if (fieldIds.contains(Integer.valueOf(23)))
      zzbcf.zzc(parcel, 23, this.zzjkb, true);
    if (fieldIds.contains(Integer.valueOf(24)))
      zzbcf.zzc(parcel, 24, this.zzjkc);
    if (fieldIds.contains(Integer.valueOf(25)))
      zzbcf.zzc(parcel, 25, this.zzjkd);
    if (fieldIds.contains(Integer.valueOf(26)))
      zzbcf.zza(parcel, 26, this.zzjke, true);
    if (fieldIds.contains(Integer.valueOf(27)))
      zzbcf.zza(parcel, 27, this.zzad, true);
    if (fieldIds.contains(Integer.valueOf(28)))
      zzbcf.zzc(parcel, 28, this.zzjkf, true);
    if (fieldIds.contains(Integer.valueOf(29)))
      zzbcf.zza(parcel, 29, this.zzjkg);
    // Receives the position taken by zzbcf.zze, and must come after the last field write.
    zzbcf.zzai(parcel, start);
  }

  /**
   * This presence test is shared by equals and hashCode: it looks up the descriptor's zzakq() id
   * in zzdzh.
   */
  public final boolean zza(zzbde field)
  {
    return this.zzdzh.contains(Integer.valueOf(field.zzakq()));
  }

  /**
   * Maps a descriptor id to the matching field value, boxing ints through Integer.valueOf and
   * booleans through Boolean.valueOf. equals and hashCode call it only for present fields. Ids
   * with no field throw IllegalStateException.
   */
  public final Object zzb(zzbde field)
  {
    switch (field.zzakq())
    {
    // Ids 10, 11, 13 and 17 are grouped with default, so they fail the same way as any unknown id.
    case 10:
    case 11:
    case 13:
    case 17:
    default:
      // 38 is only the builder's starting capacity, and it grows as needed. For id 10 the message
      // ends in "id=10".
      throw new IllegalStateException(new StringBuilder(38).append("Unknown safe parcelable id=").append(field.zzakq()).toString());
    case 2:
      return this.zzjjo;
    case 3:
      return this.zzjjp;
    case 4:
      return this.zzjjq;
    case 5:
      return this.zzjjr;
    case 6:
      return Integer.valueOf(this.zzjjs);
    case 7:
      return this.zzjjt;
    case 8:
      return this.zzjju;
    case 9:
      return this.zzeby;
    case 12:
      return Integer.valueOf(this.zzbcc);
    case 14:
      return this.zzbsx;
    case 15:
      return this.zzjjv;
    case 16:
      return Boolean.valueOf(this.zzjjw);
    case 18:
      return this.zzdms;
    case 19:
      return this.zzjjx;
    case 20:
      return this.zzjjy;
    case 21:
      return Integer.valueOf(this.zzjjz);
    case 22:
      return this.zzjka;
    case 23:
      return this.zzjkb;
    case 24:
      return Integer.valueOf(this.zzjkc);
    case 25:
      return Integer.valueOf(this.zzjkd);
    case 26:
      return this.zzjke;
    case 27:
      return this.zzad;
    case 28:
      return this.zzjkf;
    // Case 29 has no statement, so control leaves the switch and reaches the return below. Any
    // case added after it needs its own return.
    case 29:
    }
    return Boolean.valueOf(this.zzjkg);
  }

  /**
   * Hands out the static map itself, so a change made through it affects equals and hashCode for
   * every instance of this class.
   */
  public final Map zzzx()
  {
    return zzdzg;
  }

  /**
   * Age range with two int bounds: max at id 2 and min at id 3.
   */
  public static final class zza extends zzbdg
    implements Person.AgeRange
  {
    public static final Parcelable.Creator<zzcnr.zza> CREATOR = new zzcnt();
    public static final HashMap<String, zzbde<?, ?>> zzdzg;

    /**
     * Set to 1 by the no-argument constructor, and parceled under id 1 only when that id is in
     * zzdzh.
     */
    public int zzdxt;

    public int zzjkh;

    public int zzjki;
    public Set<Integer> zzdzh;

    static
    {
      zzdzg = new HashMap();
      zzdzg.put("max", zzbde.zzj("max", 2));
      zzdzg.put("min", zzbde.zzj("min", 3));
    }

    public zza()
    {
      this.zzdxt = 1;
      this.zzdzh = new HashSet();
    }

    /**
     * Stores fieldIds by reference; ids 2 and 3 must be in it for max and min to count.
     */
    public zza(Set<Integer> fieldIds, int versionCode, int max, int min)
    {
      this.zzdzh = fieldIds;
      this.zzdxt = versionCode;
      this.zzjkh = max;
      this.zzjki = min;
    }

    /**
     * Uses the same symmetric presence-then-value comparison as the outer class, over ids 2 and 3.
     */
    public final boolean equals(Object other)
    {
      if (!(other instanceof zza))
        return false;
      if (this == other)
        return true;
      zza that = (zza)other;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
        {
          if ((!that.zza(field)) || (!zzb(field).equals(that.zzb(field))))
            return false;
        }
        else if (that.zza(field))
          return false;
      }
      return true;
    }

    public final Object freeze()
    {
      return this;
    }

    public final int getMax()
    {
      return this.zzjkh;
    }

    public final int getMin()
    {
      return this.zzjki;
    }

    public final boolean hasMax()
    {
      return this.zzdzh.contains(Integer.valueOf(2));
    }

    public final boolean hasMin()
    {
      return this.zzdzh.contains(Integer.valueOf(3));
    }

    /**
     * Integer hashCode is the int itself. So with max 30 and min 20 both present, the result is (2
     * + 30) + (3 + 20) = 55.
     */
    public final int hashCode()
    {
      int hash = 0;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
          hash = hash + field.zzakq() + zzb(field).hashCode();
      }
      return hash;
    }

    public final boolean isDataValid()
    {
      return true;
    }

    public final void writeToParcel(Parcel parcel, int flags)
    {
      int start = zzbcf.zze(parcel);
      Set fieldIds = this.zzdzh;
      if (fieldIds.contains(Integer.valueOf(1)))
        zzbcf.zzc(parcel, 1, this.zzdxt);
      if (fieldIds.contains(Integer.valueOf(2)))
        zzbcf.zzc(parcel, 2, this.zzjkh);
      if (fieldIds.contains(Integer.valueOf(3)))
        zzbcf.zzc(parcel, 3, this.zzjki);
      zzbcf.zzai(parcel, start);
    }

    public final boolean zza(zzbde field)
    {
      return this.zzdzh.contains(Integer.valueOf(field.zzakq()));
    }

    /**
     * Id 2 returns max, and id 3 falls past the switch to return min; any other id throws.
     */
    public final Object zzb(zzbde field)
    {
      switch (field.zzakq())
      {
      default:
        throw new IllegalStateException(new StringBuilder(38).append("Unknown safe parcelable id=").append(field.zzakq()).toString());
      case 2:
        return Integer.valueOf(this.zzjkh);
      case 3:
      }
      return Integer.valueOf(this.zzjki);
    }

    public final Map zzzx()
    {
      return zzdzg;
    }
  }

  /**
   * Cover made of a nested cover info at id 2, a nested cover photo at id 3, and an int layout
   * code at id 4.
   */
  public static final class zzb extends zzbdg
    implements Person.Cover
  {
    public static final Parcelable.Creator<zzcnr.zzb> CREATOR = new zzcnu();
    public static final HashMap<String, zzbde<?, ?>> zzdzg;

    public zzcnr.zzb.zza zzjkj;

    public zzcnr.zzb.zzb_2 zzjkk;

    public int zzjkl;
    public Set<Integer> zzdzh;

    public int zzdxt;

    static
    {
      zzdzg = new HashMap();
      zzdzg.put("coverInfo", zzbde.zza("coverInfo", 2, zzcnr.zzb.zza.class));
      zzdzg.put("coverPhoto", zzbde.zza("coverPhoto", 3, zzcnr.zzb.zzb_2.class));
      // Only one pair is given, "banner" with 0, for zzjkl.
      zzdzg.put("layout", zzbde.zza("layout", 4, new zzbcz().zzi("banner", 0), false));
    }

    public zzb()
    {
      this.zzdxt = 1;
      this.zzdzh = new HashSet();
    }

    /**
     * Takes the set by reference; ids 2, 3 and 4 in it decide which of the three arguments count.
     */
    public zzb(Set<Integer> fieldIds, int versionCode, zzcnr.zzb.zza coverInfo, zzcnr.zzb.zzb_2 coverPhoto, int layout)
    {
      this.zzdzh = fieldIds;
      this.zzdxt = versionCode;
      this.zzjkj = coverInfo;
      this.zzjkk = coverPhoto;
      this.zzjkl = layout;
    }

    /**
     * Compares the nested cover info and cover photo through their own equals, so the comparison
     * descends into them.
     */
    public final boolean equals(Object other)
    {
      if (!(other instanceof zzb))
        return false;
      if (this == other)
        return true;
      zzb that = (zzb)other;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
        {
          if ((!that.zza(field)) || (!zzb(field).equals(that.zzb(field))))
            return false;
        }
        else if (that.zza(field))
          return false;
      }
      return true;
    }

    public final Object freeze()
    {
      return this;
    }

    public final Person.Cover.CoverInfo getCoverInfo()
    {
      return this.zzjkj;
    }

    public final Person.Cover.CoverPhoto getCoverPhoto()
    {
      return this.zzjkk;
    }

    public final int getLayout()
    {
      return this.zzjkl;
    }

    public final boolean hasCoverInfo()
    {
      return this.zzdzh.contains(Integer.valueOf(2));
    }

    public final boolean hasCoverPhoto()
    {
      return this.zzdzh.contains(Integer.valueOf(3));
    }

    public final boolean hasLayout()
    {
      return this.zzdzh.contains(Integer.valueOf(4));
    }

    public final int hashCode()
    {
      int hash = 0;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
          hash = hash + field.zzakq() + zzb(field).hashCode();
      }
      return hash;
    }

    public final boolean isDataValid()
    {
      return true;
    }

    /**
     * Nested objects are written with the caller's flags after id 1, and the int layout goes last
     * under id 4.
     */
    public final void writeToParcel(Parcel parcel, int flags)
    {
      int start = zzbcf.zze(parcel);
      Set fieldIds = this.zzdzh;
      if (fieldIds.contains(Integer.valueOf(1)))
        zzbcf.zzc(parcel, 1, this.zzdxt);
      if (fieldIds.contains(Integer.valueOf(2)))
        zzbcf.zza(parcel, 2, this.zzjkj, flags, true);
      if (fieldIds.contains(Integer.valueOf(3)))
        zzbcf.zza(parcel, 3, this.zzjkk, flags, true);
      if (fieldIds.contains(Integer.valueOf(4)))
        zzbcf.zzc(parcel, 4, this.zzjkl);
      zzbcf.zzai(parcel, start);
    }

    public final boolean zza(zzbde field)
    {
      return this.zzdzh.contains(Integer.valueOf(field.zzakq()));
    }

    /**
     * Ids 2 and 3 return the nested objects as they are, and id 4 reaches the boxed return after
     * the switch.
     */
    public final Object zzb(zzbde field)
    {
      switch (field.zzakq())
      {
      default:
        throw new IllegalStateException(new StringBuilder(38).append("Unknown safe parcelable id=").append(field.zzakq()).toString());
      case 2:
        return this.zzjkj;
      case 3:
        return this.zzjkk;
      case 4:
      }
      return Integer.valueOf(this.zzjkl);
    }

    public final Map zzzx()
    {
      return zzdzg;
    }

    /**
     * Cover info holding left and top image offsets as ints, under ids 2 and 3.
     */
    public static final class zza extends zzbdg
      implements Person.Cover.CoverInfo
    {
      public static final Parcelable.Creator<zzcnr.zzb.zza> CREATOR = new zzcnv();
      public static final HashMap<String, zzbde<?, ?>> zzdzg;

      public int zzjkm;
      public Set<Integer> zzdzh;

      public int zzjkn;

      public int zzdxt;

      static
      {
        zzdzg = new HashMap();
        zzdzg.put("leftImageOffset", zzbde.zzj("leftImageOffset", 2));
        zzdzg.put("topImageOffset", zzbde.zzj("topImageOffset", 3));
      }

      public zza()
      {
        this.zzdxt = 1;
        this.zzdzh = new HashSet();
      }

      /**
       * Offsets are stored as given with no range check, so negative values pass through.
       */
      public zza(Set<Integer> fieldIds, int versionCode, int leftImageOffset, int topImageOffset)
      {
        this.zzdzh = fieldIds;
        this.zzdxt = versionCode;
        this.zzjkm = leftImageOffset;
        this.zzjkn = topImageOffset;
      }

      public final boolean equals(Object other)
      {
        if (!(other instanceof zza))
          return false;
        if (this == other)
          return true;
        zza that = (zza)other;
        Iterator iterator = zzdzg.values().iterator();
        while (iterator.hasNext())
        {
          zzbde field = (zzbde)iterator.next();
          if (zza(field))
          {
            if ((!that.zza(field)) || (!zzb(field).equals(that.zzb(field))))
              return false;
          }
          else if (that.zza(field))
            return false;
        }
        return true;
      }

      public final Object freeze()
      {
        return this;
      }

      public final int getLeftImageOffset()
      {
        return this.zzjkm;
      }

      public final int getTopImageOffset()
      {
        return this.zzjkn;
      }

      public final boolean hasLeftImageOffset()
      {
        return this.zzdzh.contains(Integer.valueOf(2));
      }

      public final boolean hasTopImageOffset()
      {
        return this.zzdzh.contains(Integer.valueOf(3));
      }

      /**
       * With left offset 5 and top offset 7 present, the sum is (2 + 5) + (3 + 7) = 17.
       */
      public final int hashCode()
      {
        int hash = 0;
        Iterator iterator = zzdzg.values().iterator();
        while (iterator.hasNext())
        {
          zzbde field = (zzbde)iterator.next();
          if (zza(field))
            hash = hash + field.zzakq() + zzb(field).hashCode();
        }
        return hash;
      }

      public final boolean isDataValid()
      {
        return true;
      }

      public final void writeToParcel(Parcel parcel, int flags)
      {
        int start = zzbcf.zze(parcel);
        Set fieldIds = this.zzdzh;
        if (fieldIds.contains(Integer.valueOf(1)))
          zzbcf.zzc(parcel, 1, this.zzdxt);
        if (fieldIds.contains(Integer.valueOf(2)))
          zzbcf.zzc(parcel, 2, this.zzjkm);
        if (fieldIds.contains(Integer.valueOf(3)))
          zzbcf.zzc(parcel, 3, this.zzjkn);
        zzbcf.zzai(parcel, start);
      }

      public final boolean zza(zzbde field)
      {
        return this.zzdzh.contains(Integer.valueOf(field.zzakq()));
      }

      /**
       * Id 3 falls out of the switch to return the top offset.
       */
      public final Object zzb(zzbde field)
      {
        switch (field.zzakq())
        {
        default:
          throw new IllegalStateException(new StringBuilder(38).append("Unknown safe parcelable id=").append(field.zzakq()).toString());
        case 2:
          return Integer.valueOf(this.zzjkm);
        case 3:
        }
        return Integer.valueOf(this.zzjkn);
      }

      public final Map zzzx()
      {
        return zzdzg;
      }
    }

    /**
     * Cover photo with height at id 2, url at id 3 and width at id 4.
     */
    public static final class zzb_2 extends zzbdg
      implements Person.Cover.CoverPhoto
    {
      public static final Parcelable.Creator<zzcnr.zzb.zzb_2> CREATOR = new zzcnw();
      public static final HashMap<String, zzbde<?, ?>> zzdzg;

      /**
       * Holds the height argument at id 2, as the constructor and getHeight show.
       */
      public int zzakw;
      public Set<Integer> zzdzh;

      public String zzad;

      public int zzdxt;

      /**
       * Holds the width argument at id 4, as the constructor and getWidth show.
       */
      public int zzakv;

      static
      {
        zzdzg = new HashMap();
        zzdzg.put("height", zzbde.zzj("height", 2));
        zzdzg.put("url", zzbde.zzl("url", 3));
        zzdzg.put("width", zzbde.zzj("width", 4));
      }

      public zzb_2()
      {
        this.zzdxt = 1;
        this.zzdzh = new HashSet();
      }

      public zzb_2(Set<Integer> fieldIds, int versionCode, int height, String url, int width)
      {
        this.zzdzh = fieldIds;
        this.zzdxt = versionCode;
        this.zzakw = height;
        this.zzad = url;
        this.zzakv = width;
      }

      public final boolean equals(Object other)
      {
        if (!(other instanceof zzb_2))
          return false;
        if (this == other)
          return true;
        zzb_2 that = (zzb_2)other;
        Iterator iterator = zzdzg.values().iterator();
        while (iterator.hasNext())
        {
          zzbde field = (zzbde)iterator.next();
          if (zza(field))
          {
            if ((!that.zza(field)) || (!zzb(field).equals(that.zzb(field))))
              return false;
          }
          else if (that.zza(field))
            return false;
        }
        return true;
      }

      public final Object freeze()
      {
        return this;
      }

      public final int getHeight()
      {
        return this.zzakw;
      }

      public final String getUrl()
      {
        return this.zzad;
      }

      public final int getWidth()
      {
        return this.zzakv;
      }

      public final boolean hasHeight()
      {
        return this.zzdzh.contains(Integer.valueOf(2));
      }

      public final boolean hasUrl()
      {
        return this.zzdzh.contains(Integer.valueOf(3));
      }

      public final boolean hasWidth()
      {
        return this.zzdzh.contains(Integer.valueOf(4));
      }

      /**
       * With height 100, width 200 and no url present, the sum is (2 + 100) + (4 + 200) = 306.
       */
      public final int hashCode()
      {
        int hash = 0;
        Iterator iterator = zzdzg.values().iterator();
        while (iterator.hasNext())
        {
          zzbde field = (zzbde)iterator.next();
          if (zza(field))
            hash = hash + field.zzakq() + zzb(field).hashCode();
        }
        return hash;
      }

      public final boolean isDataValid()
      {
        return true;
      }

      public final void writeToParcel(Parcel parcel, int flags)
      {
        int start = zzbcf.zze(parcel);
        Set fieldIds = this.zzdzh;
        if (fieldIds.contains(Integer.valueOf(1)))
          zzbcf.zzc(parcel, 1, this.zzdxt);
        if (fieldIds.contains(Integer.valueOf(2)))
          zzbcf.zzc(parcel, 2, this.zzakw);
        if (fieldIds.contains(Integer.valueOf(3)))
          zzbcf.zza(parcel, 3, this.zzad, true);
        if (fieldIds.contains(Integer.valueOf(4)))
          zzbcf.zzc(parcel, 4, this.zzakv);
        zzbcf.zzai(parcel, start);
      }

      public final boolean zza(zzbde field)
      {
        return this.zzdzh.contains(Integer.valueOf(field.zzakq()));
      }

      /**
       * Width at id 4 is the last case and reaches the return after the switch.
       */
      public final Object zzb(zzbde field)
      {
        switch (field.zzakq())
        {
        default:
          throw new IllegalStateException(new StringBuilder(38).append("Unknown safe parcelable id=").append(field.zzakq()).toString());
        case 2:
          return Integer.valueOf(this.zzakw);
        case 3:
          return this.zzad;
        case 4:
        }
        return Integer.valueOf(this.zzakv);
      }

      public final Map zzzx()
      {
        return zzdzg;
      }
    }
  }

  /**
   * Image with a single url at id 2.
   */
  public static final class zzc extends zzbdg
    implements Person.Image
  {
    public static final Parcelable.Creator<zzcnr.zzc> CREATOR = new zzcnx();
    public static final HashMap<String, zzbde<?, ?>> zzdzg;

    public int zzdxt;

    public String zzad;
    public Set<Integer> zzdzh;

    static
    {
      zzdzg = new HashMap();
      zzdzg.put("url", zzbde.zzl("url", 2));
    }

    public zzc()
    {
      this.zzdxt = 1;
      this.zzdzh = new HashSet();
    }

    /**
     * Marks id 2 present together with the url, but does not add id 1.
     */
    public zzc(String url)
    {
      this.zzdzh = new HashSet();
      this.zzdxt = 1;
      this.zzad = url;
      this.zzdzh.add(Integer.valueOf(2));
    }

    /**
     * Leaves zzdzh as passed, so the url counts only if id 2 is in the set.
     */
    public zzc(Set<Integer> fieldIds, int versionCode, String url)
    {
      this.zzdzh = fieldIds;
      this.zzdxt = versionCode;
      this.zzad = url;
    }

    public final boolean equals(Object other)
    {
      if (!(other instanceof zzc))
        return false;
      if (this == other)
        return true;
      zzc that = (zzc)other;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
        {
          if ((!that.zza(field)) || (!zzb(field).equals(that.zzb(field))))
            return false;
        }
        else if (that.zza(field))
          return false;
      }
      return true;
    }

    public final Object freeze()
    {
      return this;
    }

    public final String getUrl()
    {
      return this.zzad;
    }

    public final boolean hasUrl()
    {
      return this.zzdzh.contains(Integer.valueOf(2));
    }

    /**
     * With url "a" present, the result is 2 + 97 = 99.
     */
    public final int hashCode()
    {
      int hash = 0;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
          hash = hash + field.zzakq() + zzb(field).hashCode();
      }
      return hash;
    }

    public final boolean isDataValid()
    {
      return true;
    }

    public final void writeToParcel(Parcel parcel, int flags)
    {
      int start = zzbcf.zze(parcel);
      Set fieldIds = this.zzdzh;
      if (fieldIds.contains(Integer.valueOf(1)))
        zzbcf.zzc(parcel, 1, this.zzdxt);
      if (fieldIds.contains(Integer.valueOf(2)))
        zzbcf.zza(parcel, 2, this.zzad, true);
      zzbcf.zzai(parcel, start);
    }

    public final boolean zza(zzbde field)
    {
      return this.zzdzh.contains(Integer.valueOf(field.zzakq()));
    }

    /**
     * Only id 2 is valid and reaches the return after the switch; every other id throws.
     */
    public final Object zzb(zzbde field)
    {
      switch (field.zzakq())
      {
      default:
        throw new IllegalStateException(new StringBuilder(38).append("Unknown safe parcelable id=").append(field.zzakq()).toString());
      case 2:
      }
      return this.zzad;
    }

    public final Map zzzx()
    {
      return zzdzg;
    }
  }

  /**
   * Name parts as six Strings: family name at id 2, formatted at 3, given at 4, honorific prefix
   * at 5, honorific suffix at 6 and middle at 7.
   */
  public static final class zzd extends zzbdg
    implements Person.Name
  {
    public static final Parcelable.Creator<zzcnr.zzd> CREATOR = new zzcny();
    public static final HashMap<String, zzbde<?, ?>> zzdzg;

    public String zzeah;

    public String zzjko;

    public String zzeag;

    public String zzjkp;

    public String zzjkq;

    public String zzjkr;
    public Set<Integer> zzdzh;

    public int zzdxt;

    static
    {
      zzdzg = new HashMap();
      zzdzg.put("familyName", zzbde.zzl("familyName", 2));
      zzdzg.put("formatted", zzbde.zzl("formatted", 3));
      zzdzg.put("givenName", zzbde.zzl("givenName", 4));
      zzdzg.put("honorificPrefix", zzbde.zzl("honorificPrefix", 5));
      zzdzg.put("honorificSuffix", zzbde.zzl("honorificSuffix", 6));
      zzdzg.put("middleName", zzbde.zzl("middleName", 7));
    }

    public zzd()
    {
      this.zzdxt = 1;
      this.zzdzh = new HashSet();
    }

    /**
     * Argument order follows ids 2 to 7, and the set decides which of them count.
     */
    public zzd(Set<Integer> fieldIds, int versionCode, String familyName, String formatted, String givenName, String honorificPrefix, String honorificSuffix, String middleName)
    {
      this.zzdzh = fieldIds;
      this.zzdxt = versionCode;
      this.zzeah = familyName;
      this.zzjko = formatted;
      this.zzeag = givenName;
      this.zzjkp = honorificPrefix;
      this.zzjkq = honorificSuffix;
      this.zzjkr = middleName;
    }

    public final boolean equals(Object other)
    {
      if (!(other instanceof zzd))
        return false;
      if (this == other)
        return true;
      zzd that = (zzd)other;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
        {
          if ((!that.zza(field)) || (!zzb(field).equals(that.zzb(field))))
            return false;
        }
        else if (that.zza(field))
          return false;
      }
      return true;
    }

    public final Object freeze()
    {
      return this;
    }

    public final String getFamilyName()
    {
      return this.zzeah;
    }

    public final String getFormatted()
    {
      return this.zzjko;
    }

    public final String getGivenName()
    {
      return this.zzeag;
    }

    public final String getHonorificPrefix()
    {
      return this.zzjkp;
    }

    public final String getHonorificSuffix()
    {
      return this.zzjkq;
    }

    public final String getMiddleName()
    {
      return this.zzjkr;
    }

    public final boolean hasFamilyName()
    {
      return this.zzdzh.contains(Integer.valueOf(2));
    }

    public final boolean hasFormatted()
    {
      return this.zzdzh.contains(Integer.valueOf(3));
    }

    public final boolean hasGivenName()
    {
      return this.zzdzh.contains(Integer.valueOf(4));
    }

    public final boolean hasHonorificPrefix()
    {
      return this.zzdzh.contains(Integer.valueOf(5));
    }

    public final boolean hasHonorificSuffix()
    {
      return this.zzdzh.contains(Integer.valueOf(6));
    }

    public final boolean hasMiddleName()
    {
      return this.zzdzh.contains(Integer.valueOf(7));
    }

    public final int hashCode()
    {
      int hash = 0;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
          hash = hash + field.zzakq() + zzb(field).hashCode();
      }
      return hash;
    }

    public final boolean isDataValid()
    {
      return true;
    }

    /**
     * Writes the six strings in id order, each one only when present.
     */
    public final void writeToParcel(Parcel parcel, int flags)
    {
      int start = zzbcf.zze(parcel);
      Set fieldIds = this.zzdzh;
      if (fieldIds.contains(Integer.valueOf(1)))
        zzbcf.zzc(parcel, 1, this.zzdxt);
      if (fieldIds.contains(Integer.valueOf(2)))
        zzbcf.zza(parcel, 2, this.zzeah, true);
      if (fieldIds.contains(Integer.valueOf(3)))
        zzbcf.zza(parcel, 3, this.zzjko, true);
      if (fieldIds.contains(Integer.valueOf(4)))
        zzbcf.zza(parcel, 4, this.zzeag, true);
      if (fieldIds.contains(Integer.valueOf(5)))
        zzbcf.zza(parcel, 5, this.zzjkp, true);
      if (fieldIds.contains(Integer.valueOf(6)))
        zzbcf.zza(parcel, 6, this.zzjkq, true);
      if (fieldIds.contains(Integer.valueOf(7)))
        zzbcf.zza(parcel, 7, this.zzjkr, true);
      zzbcf.zzai(parcel, start);
    }

    public final boolean zza(zzbde field)
    {
      return this.zzdzh.contains(Integer.valueOf(field.zzakq()));
    }

    /**
     * Id 7 falls through to the final return.
     */
    public final Object zzb(zzbde field)
    {
      switch (field.zzakq())
      {
      default:
        throw new IllegalStateException(new StringBuilder(38).append("Unknown safe parcelable id=").append(field.zzakq()).toString());
      case 2:
        return this.zzeah;
      case 3:
        return this.zzjko;
      case 4:
        return this.zzeag;
      case 5:
        return this.zzjkp;
      case 6:
        return this.zzjkq;
      case 7:
      }
      return this.zzjkr;
    }

    public final Map zzzx()
    {
      return zzdzg;
    }
  }

  /**
   * Organization entry with Strings at ids 2 to 6, 8 and 9, a boolean primary at id 7, and an int
   * type at id 10.
   */
  public static final class zze extends zzbdg
    implements Person.Organizations
  {
    public static final Parcelable.Creator<zzcnr.zze> CREATOR = new zzcnz();
    public static final HashMap<String, zzbde<?, ?>> zzdzg;

    public String zzjks;

    public String zzdmz;

    public String zzjkt;

    public String zzjku;

    public String mName;

    public boolean zzjkv;
    public Set<Integer> zzdzh;

    public String zzjkw;

    public String zzehi;

    public int zzeda;

    public int zzdxt;

    static
    {
      zzdzg = new HashMap();
      zzdzg.put("department", zzbde.zzl("department", 2));
      zzdzg.put("description", zzbde.zzl("description", 3));
      zzdzg.put("endDate", zzbde.zzl("endDate", 4));
      zzdzg.put("location", zzbde.zzl("location", 5));
      zzdzg.put("name", zzbde.zzl("name", 6));
      zzdzg.put("primary", zzbde.zzk("primary", 7));
      zzdzg.put("startDate", zzbde.zzl("startDate", 8));
      zzdzg.put("title", zzbde.zzl("title", 9));
      // Type codes pair "work" with 0 and "school" with 1; zzeda holds the int.
      zzdzg.put("type", zzbde.zza("type", 10, new zzbcz().zzi("work", 0).zzi("school", 1), false));
    }

    public zze()
    {
      this.zzdxt = 1;
      this.zzdzh = new HashSet();
    }

    /**
     * Argument order matches ids 2 through 10, with primary and type as the only values that are
     * not Strings.
     */
    public zze(Set<Integer> fieldIds, int versionCode, String department, String description, String endDate, String location, String name, boolean primary, String startDate, String title, int type)
    {
      this.zzdzh = fieldIds;
      this.zzdxt = versionCode;
      this.zzjks = department;
      this.zzdmz = description;
      this.zzjkt = endDate;
      this.zzjku = location;
      this.mName = name;
      this.zzjkv = primary;
      this.zzjkw = startDate;
      this.zzehi = title;
      this.zzeda = type;
    }

    public final boolean equals(Object other)
    {
      if (!(other instanceof zze))
        return false;
      if (this == other)
        return true;
      zze that = (zze)other;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
        {
          if ((!that.zza(field)) || (!zzb(field).equals(that.zzb(field))))
            return false;
        }
        else if (that.zza(field))
          return false;
      }
      return true;
    }

    public final Object freeze()
    {
      return this;
    }

    public final String getDepartment()
    {
      return this.zzjks;
    }

    public final String getDescription()
    {
      return this.zzdmz;
    }

    public final String getEndDate()
    {
      return this.zzjkt;
    }

    public final String getLocation()
    {
      return this.zzjku;
    }

    public final String getName()
    {
      return this.mName;
    }

    public final String getStartDate()
    {
      return this.zzjkw;
    }

    public final String getTitle()
    {
      return this.zzehi;
    }

    public final int getType()
    {
      return this.zzeda;
    }

    public final boolean hasDepartment()
    {
      return this.zzdzh.contains(Integer.valueOf(2));
    }

    public final boolean hasDescription()
    {
      return this.zzdzh.contains(Integer.valueOf(3));
    }

    public final boolean hasEndDate()
    {
      return this.zzdzh.contains(Integer.valueOf(4));
    }

    public final boolean hasLocation()
    {
      return this.zzdzh.contains(Integer.valueOf(5));
    }

    public final boolean hasName()
    {
      return this.zzdzh.contains(Integer.valueOf(6));
    }

    public final boolean hasPrimary()
    {
      return this.zzdzh.contains(Integer.valueOf(7));
    }

    public final boolean hasStartDate()
    {
      return this.zzdzh.contains(Integer.valueOf(8));
    }

    public final boolean hasTitle()
    {
      return this.zzdzh.contains(Integer.valueOf(9));
    }

    public final boolean hasType()
    {
      return this.zzdzh.contains(Integer.valueOf(10));
    }

    public final int hashCode()
    {
      int hash = 0;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
          hash = hash + field.zzakq() + zzb(field).hashCode();
      }
      return hash;
    }

    public final boolean isDataValid()
    {
      return true;
    }

    /**
     * Returns the stored flag whether or not id 7 is present.
     */
    public final boolean isPrimary()
    {
      return this.zzjkv;
    }

    public final void writeToParcel(Parcel parcel, int flags)
    {
      int start = zzbcf.zze(parcel);
      Set fieldIds = this.zzdzh;
      if (fieldIds.contains(Integer.valueOf(1)))
        zzbcf.zzc(parcel, 1, this.zzdxt);
      if (fieldIds.contains(Integer.valueOf(2)))
        zzbcf.zza(parcel, 2, this.zzjks, true);
      if (fieldIds.contains(Integer.valueOf(3)))
        zzbcf.zza(parcel, 3, this.zzdmz, true);
      if (fieldIds.contains(Integer.valueOf(4)))
        zzbcf.zza(parcel, 4, this.zzjkt, true);
      if (fieldIds.contains(Integer.valueOf(5)))
        zzbcf.zza(parcel, 5, this.zzjku, true);
      if (fieldIds.contains(Integer.valueOf(6)))
        zzbcf.zza(parcel, 6, this.mName, true);
      if (fieldIds.contains(Integer.valueOf(7)))
        zzbcf.zza(parcel, 7, this.zzjkv);
      if (fieldIds.contains(Integer.valueOf(8)))
        zzbcf.zza(parcel, 8, this.zzjkw, true);
      if (fieldIds.contains(Integer.valueOf(9)))
        zzbcf.zza(parcel, 9, this.zzehi, true);
      if (fieldIds.contains(Integer.valueOf(10)))
        zzbcf.zzc(parcel, 10, this.zzeda);
      zzbcf.zzai(parcel, start);
    }

    public final boolean zza(zzbde field)
    {
      return this.zzdzh.contains(Integer.valueOf(field.zzakq()));
    }

    /**
     * Id 7 is boxed as a Boolean. Id 10, the last, falls out of the switch and is returned as a
     * boxed Integer.
     */
    public final Object zzb(zzbde field)
    {
      switch (field.zzakq())
      {
      default:
        throw new IllegalStateException(new StringBuilder(38).append("Unknown safe parcelable id=").append(field.zzakq()).toString());
      case 2:
        return this.zzjks;
      case 3:
        return this.zzdmz;
      case 4:
        return this.zzjkt;
      case 5:
        return this.zzjku;
      case 6:
        return this.mName;
      case 7:
        return Boolean.valueOf(this.zzjkv);
      case 8:
        return this.zzjkw;
      case 9:
        return this.zzehi;
      case 10:
      }
      return Integer.valueOf(this.zzeda);
    }

    public final Map zzzx()
    {
      return zzdzg;
    }
  }

  /**
   * Place lived, with a boolean primary at id 2 and a String value at id 3.
   */
  public static final class zzf extends zzbdg
    implements Person.PlacesLived
  {
    public static final Parcelable.Creator<zzcnr.zzf> CREATOR = new zzcoa();
    public static final HashMap<String, zzbde<?, ?>> zzdzg;
    public Set<Integer> zzdzh;

    public boolean zzjkv;

    public int zzdxt;

    public String mValue;

    static
    {
      zzdzg = new HashMap();
      zzdzg.put("primary", zzbde.zzk("primary", 2));
      zzdzg.put("value", zzbde.zzl("value", 3));
    }

    public zzf()
    {
      this.zzdxt = 1;
      this.zzdzh = new HashSet();
    }

    public zzf(Set<Integer> fieldIds, int versionCode, boolean primary, String value)
    {
      this.zzdzh = fieldIds;
      this.zzdxt = versionCode;
      this.zzjkv = primary;
      this.mValue = value;
    }

    public final boolean equals(Object other)
    {
      if (!(other instanceof zzf))
        return false;
      if (this == other)
        return true;
      zzf that = (zzf)other;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
        {
          if ((!that.zza(field)) || (!zzb(field).equals(that.zzb(field))))
            return false;
        }
        else if (that.zza(field))
          return false;
      }
      return true;
    }

    public final Object freeze()
    {
      return this;
    }

    public final String getValue()
    {
      return this.mValue;
    }

    public final boolean hasPrimary()
    {
      return this.zzdzh.contains(Integer.valueOf(2));
    }

    public final boolean hasValue()
    {
      return this.zzdzh.contains(Integer.valueOf(3));
    }

    /**
     * A true Boolean hashes to 1231, so with primary true and value absent the result is 2 + 1231
     * = 1233.
     */
    public final int hashCode()
    {
      int hash = 0;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
          hash = hash + field.zzakq() + zzb(field).hashCode();
      }
      return hash;
    }

    public final boolean isDataValid()
    {
      return true;
    }

    public final boolean isPrimary()
    {
      return this.zzjkv;
    }

    public final void writeToParcel(Parcel parcel, int flags)
    {
      int start = zzbcf.zze(parcel);
      Set fieldIds = this.zzdzh;
      if (fieldIds.contains(Integer.valueOf(1)))
        zzbcf.zzc(parcel, 1, this.zzdxt);
      if (fieldIds.contains(Integer.valueOf(2)))
        zzbcf.zza(parcel, 2, this.zzjkv);
      if (fieldIds.contains(Integer.valueOf(3)))
        zzbcf.zza(parcel, 3, this.mValue, true);
      zzbcf.zzai(parcel, start);
    }

    public final boolean zza(zzbde field)
    {
      return this.zzdzh.contains(Integer.valueOf(field.zzakq()));
    }

    /**
     * Id 2 boxes the flag, and id 3 falls through to return the value.
     */
    public final Object zzb(zzbde field)
    {
      switch (field.zzakq())
      {
      default:
        throw new IllegalStateException(new StringBuilder(38).append("Unknown safe parcelable id=").append(field.zzakq()).toString());
      case 2:
        return Boolean.valueOf(this.zzjkv);
      case 3:
      }
      return this.mValue;
    }

    public final Map zzzx()
    {
      return zzdzg;
    }
  }

  /**
   * Url entry registered under ids 4 for value, 5 for label and 6 for type. Ids 2 and 3 are not
   * registered, so they play no part in equals or hashCode.
   */
  public static final class zzg extends zzbdg
    implements Person.Urls
  {
    public static final Parcelable.Creator<zzcnr.zzg> CREATOR = new zzcob();
    public static final HashMap<String, zzbde<?, ?>> zzdzg;
    /**
     * Fixed at 4 by both constructors, and final, so it cannot change afterwards.
     */
    public final int zzjkx;

    public String zzdmx;
    public Set<Integer> zzdzh;

    public int zzeda;

    public int zzdxt;

    public String mValue;

    static
    {
      zzdzg = new HashMap();
      zzdzg.put("label", zzbde.zzl("label", 5));
      // Eight type pairs, with codes 0 through 7; zzeda holds the int.
      zzdzg.put("type", zzbde.zza("type", 6, new zzbcz().zzi("home", 0).zzi("work", 1).zzi("blog", 2).zzi("profile", 3).zzi("other", 4).zzi("otherProfile", 5).zzi("contributor", 6).zzi("website", 7), false));
      zzdzg.put("value", zzbde.zzl("value", 4));
    }

    public zzg()
    {
      this.zzjkx = 4;
      this.zzdxt = 1;
      this.zzdzh = new HashSet();
    }

    /**
     * The last argument is not stored; zzjkx is set to 4 regardless of it.
     */
    public zzg(Set<Integer> fieldIds, int versionCode, String label, int type, String value, int ignored)
    {
      this.zzjkx = 4;
      this.zzdzh = fieldIds;
      this.zzdxt = versionCode;
      this.zzdmx = label;
      this.zzeda = type;
      this.mValue = value;
    }

    public final boolean equals(Object other)
    {
      if (!(other instanceof zzg))
        return false;
      if (this == other)
        return true;
      zzg that = (zzg)other;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
        {
          if ((!that.zza(field)) || (!zzb(field).equals(that.zzb(field))))
            return false;
        }
        else if (that.zza(field))
          return false;
      }
      return true;
    }

    public final Object freeze()
    {
      return this;
    }

    public final String getLabel()
    {
      return this.zzdmx;
    }

    public final int getType()
    {
      return this.zzeda;
    }

    public final String getValue()
    {
      return this.mValue;
    }

    public final boolean hasLabel()
    {
      return this.zzdzh.contains(Integer.valueOf(5));
    }

    public final boolean hasType()
    {
      return this.zzdzh.contains(Integer.valueOf(6));
    }

    public final boolean hasValue()
    {
      return this.zzdzh.contains(Integer.valueOf(4));
    }

    public final int hashCode()
    {
      int hash = 0;
      Iterator iterator = zzdzg.values().iterator();
      while (iterator.hasNext())
      {
        zzbde field = (zzbde)iterator.next();
        if (zza(field))
          hash = hash + field.zzakq() + zzb(field).hashCode();
      }
      return hash;
    }

    public final boolean isDataValid()
    {
      return true;
    }

    public final void writeToParcel(Parcel parcel, int flags)
    {
      int start = zzbcf.zze(parcel);
      Set fieldIds = this.zzdzh;
      if (fieldIds.contains(Integer.valueOf(1)))
        zzbcf.zzc(parcel, 1, this.zzdxt);
      // Writes the literal 4 under id 3 when id 3 is present. Since id 3 is not in zzdzg, equals
      // and hashCode ignore it and zzb throws for it.
      if (fieldIds.contains(Integer.valueOf(3)))
        zzbcf.zzc(parcel, 3, 4);
      if (fieldIds.contains(Integer.valueOf(4)))
        zzbcf.zza(parcel, 4, this.mValue, true);
      if (fieldIds.contains(Integer.valueOf(5)))
        zzbcf.zza(parcel, 5, this.zzdmx, true);
      if (fieldIds.contains(Integer.valueOf(6)))
        zzbcf.zzc(parcel, 6, this.zzeda);
      zzbcf.zzai(parcel, start);
    }

    public final boolean zza(zzbde field)
    {
      return this.zzdzh.contains(Integer.valueOf(field.zzakq()));
    }

    /**
     * Cases run 5, then 6, then 4, so value at id 4 is the one that falls out of the switch to the
     * final return. Unknown ids, including 3, throw.
     */
    public final Object zzb(zzbde field)
    {
      switch (field.zzakq())
      {
      default:
        throw new IllegalStateException(new StringBuilder(38).append("Unknown safe parcelable id=").append(field.zzakq()).toString());
      case 5:
        return this.zzdmx;
      case 6:
        return Integer.valueOf(this.zzeda);
      case 4:
      }
      return this.mValue;
    }

    public final Map zzzx()
    {
      return zzdzg;
    }
  }
}
