/*
 * Builds a zzbcb$zzr message through zzhay, which keeps the message in zza_4. Each mutator calls
 * zzbu(), forwards to one method of zza_4 and returns this for chaining. Readers implement
 * zzbcb$zzs by forwarding to zza_4 and skip zzbu(). List setters come in single, indexed and
 * iterable forms, and each form reaches its own message method, as do the String and zzgzs
 * variants of each text setter.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

public final class ResponseBuilder extends zzhay<zzbcb$zzr, ResponseBuilder> implements zzbcb$zzs {
  ResponseBuilder() {
    // Package-private; the static zzbcb$zzr.zzm instance is passed to the zzhay constructor.
    super(zzbcb$zzr.zzm);
  }

  @Override
  public final int zza() {
        return ((zzbcb$zzr)this.zza_4).zza();
      }

  @Override
  public final int zzb() {
        return ((zzbcb$zzr)this.zza_4).zzb();
      }

  @Override
  public final int zzc() {
        return ((zzbcb$zzr)this.zza_4).zzc();
      }

  /**
   * Readers such as this one return whatever zza_4 reports at the moment of the call.
   */
  @Override
  public final zzbcb$zza$zza zzd() {
        return ((zzbcb$zzr)this.zza_4).zzd();
      }

  /**
   * zze and zzf each take an index and return a zzbcb$zzd$zza from zza_4. Any bounds handling
   * happens there, not here.
   */
  @Override
  public final zzbcb$zzd$zza zze(int i) {
        return ((zzbcb$zzr)this.zza_4).zze(i);
      }

  @Override
  public final zzbcb$zzd$zza zzf(int i) {
        return ((zzbcb$zzr)this.zza_4).zzf(i);
      }

  @Override
  public final zzbcb$zzo$zzb zzg() {
        return ((zzbcb$zzr)this.zza_4).zzg();
      }

  /**
   * zzh and zzi each pass a whole iterable to a different message method, zzas and zzat; the
   * elements are not read here.
   */
  public final ResponseBuilder zzh(Iterable<? extends zzbcb$zzd$zza> iterable) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzas(iterable);
    return this;
  }

  public final ResponseBuilder zzi(Iterable<? extends zzbcb$zzd$zza> iterable) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzat(iterable);
    return this;
  }

  /**
   * zzj and zzk pass a single item to zzau and zzav. zzI and zzJ are the indexed forms that go to
   * zzcq and zzcr.
   */
  public final ResponseBuilder zzj(zzbcb$zzd$zza item) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzau(item);
    return this;
  }

  public final ResponseBuilder zzk(zzbcb$zzd$zza item) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzav(item);
    return this;
  }

  /**
   * zzl through zzu take no argument. Each one calls one no-argument method of zza_4, zzaw through
   * zzaF in order.
   */
  public final ResponseBuilder zzl() {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzaw();
    return this;
  }

  public final ResponseBuilder zzm() {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzax();
    return this;
  }

  public final ResponseBuilder zzn() {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzay();
    return this;
  }

  public final ResponseBuilder zzo() {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzaz();
    return this;
  }

  public final ResponseBuilder zzp() {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzaA();
    return this;
  }

  public final ResponseBuilder zzq() {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzaB();
    return this;
  }

  public final ResponseBuilder zzr() {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzaC();
    return this;
  }

  public final ResponseBuilder zzs() {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzaD();
    return this;
  }

  public final ResponseBuilder zzt() {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzaE();
    return this;
  }

  public final ResponseBuilder zzu() {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzaF();
    return this;
  }

  /**
   * Sends a built value to zzaI. By contrast, zzF and zzG, the builder and built overloads, both
   * reach zzco.
   */
  public final ResponseBuilder zzv(zzbcb$zzar value) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzaI(value);
    return this;
  }

  public final ResponseBuilder zzw(zzbcb$zza$zza category) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzaJ(category);
    return this;
  }

  /**
   * String and zzgzs setters come in pairs that reach separate message methods: zzx to zzaK and
   * zzy to zzch, zzA to zzcj and zzB to zzck, zzC to zzcl and zzD to zzcm.
   */
  public final ResponseBuilder zzx(String str) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzaK(str);
    return this;
  }

  public final ResponseBuilder zzy(zzgzs bytes) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzch(bytes);
    return this;
  }

  public final ResponseBuilder zzz(zzbcb$zzab$zzc state) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzci(state);
    return this;
  }

  public final ResponseBuilder zzA(String str) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzcj(str);
    return this;
  }

  public final ResponseBuilder zzB(zzgzs bytes) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzck(bytes);
    return this;
  }

  public final ResponseBuilder zzC(String str) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzcl(str);
    return this;
  }

  public final ResponseBuilder zzD(zzgzs bytes) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzcm(bytes);
    return this;
  }

  /**
   * The int goes through unchanged to zzcn; no range check is made here.
   */
  public final ResponseBuilder zzE(int i) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzcn(i);
    return this;
  }

  /**
   * Calls zzbn() on valueBuilder and casts the result to zzbcb$zzar, so it ends in the same zzco
   * call as zzG.
   */
  public final ResponseBuilder zzF(zzbcb$zzar$zza valueBuilder) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzco((zzbcb$zzar) valueBuilder.zzbn());
    return this;
  }

  public final ResponseBuilder zzG(zzbcb$zzar value) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzco(value);
    return this;
  }

  public final ResponseBuilder zzH(zzbcb$zzo$zzb type) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzcp(type);
    return this;
  }

  /**
   * The index i is forwarded to zzcq without a bounds check here, and zzJ does the same with zzcr.
   */
  public final ResponseBuilder zzI(int i, zzbcb$zzd$zza item) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzcq(i, item);
    return this;
  }

  public final ResponseBuilder zzJ(int i, zzbcb$zzd$zza item) {
    zzbu();
    ((zzbcb$zzr) this.zza_4).zzcr(i, item);
    return this;
  }

  @Override
  public final zzbcb$zzab$zzc zzK() {
        return ((zzbcb$zzr)this.zza_4).zzK();
      }

  @Override
  public final zzbcb$zzar zzL() {
        return ((zzbcb$zzr)this.zza_4).zzL();
      }

  @Override
  public final zzgzs zzM() {
        return ((zzbcb$zzr)this.zza_4).zzM();
      }

  @Override
  public final zzgzs zzN() {
        return ((zzbcb$zzr)this.zza_4).zzN();
      }

  @Override
  public final zzgzs zzO() {
        return ((zzbcb$zzr)this.zza_4).zzO();
      }

  @Override
  public final String zzP() {
        return ((zzbcb$zzr)this.zza_4).zzP();
      }

  @Override
  public final String zzQ() {
        return ((zzbcb$zzr)this.zza_4).zzQ();
      }

  @Override
  public final String zzR() {
        return ((zzbcb$zzr)this.zza_4).zzR();
      }

  /**
   * Returns the list from zza_4 as it is, without the Collections.unmodifiableList wrapper that
   * ActionListBuilder.zzG adds. Whether callers can change it therefore depends on the list zza_4
   * returns, and zzT behaves the same way.
   */
  @Override
  public final List<zzbcb$zzd$zza> zzS() {
        return ((zzbcb$zzr)this.zza_4).zzS();
      }

  @Override
  public final List<zzbcb$zzd$zza> zzT() {
        return ((zzbcb$zzr)this.zza_4).zzT();
      }

  @Override
  public final boolean zzU() {
        return ((zzbcb$zzr)this.zza_4).zzU();
      }

  @Override
  public final boolean zzV() {
        return ((zzbcb$zzr)this.zza_4).zzV();
      }

  @Override
  public final boolean zzW() {
        return ((zzbcb$zzr)this.zza_4).zzW();
      }

  @Override
  public final boolean zzX() {
        return ((zzbcb$zzr)this.zza_4).zzX();
      }

  @Override
  public final boolean zzY() {
        return ((zzbcb$zzr)this.zza_4).zzY();
      }

  @Override
  public final boolean zzZ() {
        return ((zzbcb$zzr)this.zza_4).zzZ();
      }

  @Override
  public final boolean zzaa() {
        return ((zzbcb$zzr)this.zza_4).zzaa();
      }

  @Override
  public final boolean zzab() {
        return ((zzbcb$zzr)this.zza_4).zzab();
      }
}
