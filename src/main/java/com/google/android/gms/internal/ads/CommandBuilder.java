/*
 * Builds a zzbcb$zzm message through zzhay, which holds the message in zza_4. Each mutator calls
 * zzbu(), then one method of zza_4, then returns this, so setters can be chained in any order.
 * Readers implement zzbcb$zzn by forwarding to zza_4 without calling zzbu(). Overloads that take a
 * builder argument call zzbn() on it and cast the result, so they reach the same message method as
 * the overload that takes a built value.
 */
package com.google.android.gms.internal.ads;

public final class CommandBuilder extends zzhay<zzbcb$zzm, CommandBuilder> implements zzbcb$zzn {
  CommandBuilder() {
    // Package-private; the static zzbcb$zzm.zzi instance goes to the zzhay constructor.
    super(zzbcb$zzm.zzi);
  }

  /**
   * zza and zzb return the int that zza_4 reports. They do no conversion here.
   */
  @Override
  public final int zza() {
        return ((zzbcb$zzm)this.zza_4).zza();
      }

  @Override
  public final int zzb() {
        return ((zzbcb$zzm)this.zza_4).zzb();
      }

  /**
   * zzc through zzj take no argument. Each one calls one no-argument method of zza_4, zzab through
   * zzai in the same order.
   */
  public final CommandBuilder zzc() {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzab();
    return this;
  }

  public final CommandBuilder zzd() {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzac();
    return this;
  }

  public final CommandBuilder zze() {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzad();
    return this;
  }

  public final CommandBuilder zzf() {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzae();
    return this;
  }

  public final CommandBuilder zzg() {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzaf();
    return this;
  }

  public final CommandBuilder zzh() {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzag();
    return this;
  }

  public final CommandBuilder zzi() {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzah();
    return this;
  }

  public final CommandBuilder zzj() {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzai();
    return this;
  }

  /**
   * Takes only a built filter and ends in zzaj. The filter setters that also accept a builder are
   * zzr and zzs, which both reach zzaq instead.
   */
  public final CommandBuilder zzk(zzbcb$zzap filter) {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzaj(filter);
    return this;
  }

  public final CommandBuilder zzl(zzbcb$zzar value) {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzak(value);
    return this;
  }

  /**
   * zzm passes a String to zzal and zzn passes a zzgzs to zzam, so the two forms reach different
   * message methods.
   */
  public final CommandBuilder zzm(String str) {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzal(str);
    return this;
  }

  public final CommandBuilder zzn(zzgzs bytes) {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzam(bytes);
    return this;
  }

  /**
   * zzo, zzp and zzq each take a zzbcb$zzq and call zzan, zzao and zzap in turn.
   */
  public final CommandBuilder zzo(zzbcb$zzq range) {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzan(range);
    return this;
  }

  public final CommandBuilder zzp(zzbcb$zzq range) {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzao(range);
    return this;
  }

  public final CommandBuilder zzq(zzbcb$zzq range) {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzap(range);
    return this;
  }

  public final CommandBuilder zzr(zzbcb$zzap$zza filterBuilder) {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzaq((zzbcb$zzap) filterBuilder.zzbn());
    return this;
  }

  public final CommandBuilder zzs(zzbcb$zzap filter) {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzaq(filter);
    return this;
  }

  /**
   * The int goes to zzar unchanged, and zzu does the same with zzas. No range check is made here.
   */
  public final CommandBuilder zzt(int i) {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzar(i);
    return this;
  }

  public final CommandBuilder zzu(int i) {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzas(i);
    return this;
  }

  /**
   * zzv and zzw both reach zzat. zzl, which also takes a built value, ends in zzak instead.
   */
  public final CommandBuilder zzv(zzbcb$zzar$zza valueBuilder) {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzat((zzbcb$zzar) valueBuilder.zzbn());
    return this;
  }

  public final CommandBuilder zzw(zzbcb$zzar value) {
    zzbu();
    ((zzbcb$zzm) this.zza_4).zzat(value);
    return this;
  }

  /**
   * Readers from here to the end each return the result of the method of the same name on zza_4.
   */
  @Override
  public final zzbcb$zzq zzx() {
        return ((zzbcb$zzm)this.zza_4).zzx();
      }

  @Override
  public final zzbcb$zzq zzy() {
        return ((zzbcb$zzm)this.zza_4).zzy();
      }

  @Override
  public final zzbcb$zzq zzz() {
        return ((zzbcb$zzm)this.zza_4).zzz();
      }

  @Override
  public final zzbcb$zzap zzA() {
        return ((zzbcb$zzm)this.zza_4).zzA();
      }

  @Override
  public final zzbcb$zzar zzB() {
        return ((zzbcb$zzm)this.zza_4).zzB();
      }

  @Override
  public final zzgzs zzC() {
        return ((zzbcb$zzm)this.zza_4).zzC();
      }

  @Override
  public final String zzD() {
        return ((zzbcb$zzm)this.zza_4).zzD();
      }

  @Override
  public final boolean zzE() {
        return ((zzbcb$zzm)this.zza_4).zzE();
      }

  @Override
  public final boolean zzF() {
        return ((zzbcb$zzm)this.zza_4).zzF();
      }

  @Override
  public final boolean zzG() {
        return ((zzbcb$zzm)this.zza_4).zzG();
      }

  @Override
  public final boolean zzH() {
        return ((zzbcb$zzm)this.zza_4).zzH();
      }

  @Override
  public final boolean zzI() {
        return ((zzbcb$zzm)this.zza_4).zzI();
      }

  @Override
  public final boolean zzJ() {
        return ((zzbcb$zzm)this.zza_4).zzJ();
      }

  @Override
  public final boolean zzK() {
        return ((zzbcb$zzm)this.zza_4).zzK();
      }

  @Override
  public final boolean zzL() {
        return ((zzbcb$zzm)this.zza_4).zzL();
      }
}
