/*
 * Builds a zzbcb$zzo message through zzhay, which keeps the message in zza_4. Each mutator calls
 * zzbu(), forwards its argument to one method of zza_4 and returns this for chaining. The
 * @Override readers implement zzbcb$zzp by forwarding to zza_4 and skip zzbu().
 */
package com.google.android.gms.internal.ads;

public final class ChannelBuilder extends zzhay<zzbcb$zzo, ChannelBuilder> implements zzbcb$zzp {
  ChannelBuilder() {
    // Package-private constructor; the static zzbcb$zzo.zze instance is what this builder passes
    // to zzhay.
    super(zzbcb$zzo.zze);
  }

  /**
   * zza through zzd take no argument. Each one calls a distinct no-argument method of zza_4, zzN
   * through zzQ in order.
   */
  public final ChannelBuilder zza() {
    zzbu();
    ((zzbcb$zzo) this.zza_4).zzN();
    return this;
  }

  public final ChannelBuilder zzb() {
    zzbu();
    ((zzbcb$zzo) this.zza_4).zzO();
    return this;
  }

  public final ChannelBuilder zzc() {
    zzbu();
    ((zzbcb$zzo) this.zza_4).zzP();
    return this;
  }

  public final ChannelBuilder zzd() {
    zzbu();
    ((zzbcb$zzo) this.zza_4).zzQ();
    return this;
  }

  /**
   * zze sends a built value to zzR, while zzh and zzi both reach zzU, so the two value paths end
   * in different message methods.
   */
  public final ChannelBuilder zze(zzbcb$zzar value) {
    zzbu();
    ((zzbcb$zzo) this.zza_4).zzR(value);
    return this;
  }

  /**
   * String and zzgzs setters reach separate message methods: zzf goes to zzS and zzg to zzT, in
   * the same way that zzk goes to zzW and zzl goes to zzX.
   */
  public final ChannelBuilder zzf(String str) {
    zzbu();
    ((zzbcb$zzo) this.zza_4).zzS(str);
    return this;
  }

  public final ChannelBuilder zzg(zzgzs bytes) {
    zzbu();
    ((zzbcb$zzo) this.zza_4).zzT(bytes);
    return this;
  }

  /**
   * Calls zzbn() on valueBuilder and casts the result to zzbcb$zzar before handing it to zzU.
   */
  public final ChannelBuilder zzh(zzbcb$zzar$zza valueBuilder) {
    zzbu();
    ((zzbcb$zzo) this.zza_4).zzU((zzbcb$zzar) valueBuilder.zzbn());
    return this;
  }

  public final ChannelBuilder zzi(zzbcb$zzar value) {
    zzbu();
    ((zzbcb$zzo) this.zza_4).zzU(value);
    return this;
  }

  public final ChannelBuilder zzj(zzbcb$zzo$zzb type) {
    zzbu();
    ((zzbcb$zzo) this.zza_4).zzV(type);
    return this;
  }

  public final ChannelBuilder zzk(String str) {
    zzbu();
    ((zzbcb$zzo) this.zza_4).zzW(str);
    return this;
  }

  public final ChannelBuilder zzl(zzgzs bytes) {
    zzbu();
    ((zzbcb$zzo) this.zza_4).zzX(bytes);
    return this;
  }

  @Override
  public final zzbcb$zzo$zzb zzm() {
        return ((zzbcb$zzo)this.zza_4).zzm();
      }

  @Override
  public final zzbcb$zzar zzn() {
        return ((zzbcb$zzo)this.zza_4).zzn();
      }

  @Override
  public final zzgzs zzo() {
        return ((zzbcb$zzo)this.zza_4).zzo();
      }

  @Override
  public final zzgzs zzp() {
        return ((zzbcb$zzo)this.zza_4).zzp();
      }

  @Override
  public final String zzq() {
        return ((zzbcb$zzo)this.zza_4).zzq();
      }

  @Override
  public final String zzr() {
        return ((zzbcb$zzo)this.zza_4).zzr();
      }

  @Override
  public final boolean zzs() {
        return ((zzbcb$zzo)this.zza_4).zzs();
      }

  @Override
  public final boolean zzt() {
        return ((zzbcb$zzo)this.zza_4).zzt();
      }

  @Override
  public final boolean zzu() {
        return ((zzbcb$zzo)this.zza_4).zzu();
      }

  @Override
  public final boolean zzv() {
        return ((zzbcb$zzo)this.zza_4).zzv();
      }
}
