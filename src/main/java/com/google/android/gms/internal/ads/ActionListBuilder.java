/*
 * Builds a zzbcb$zzk message through the zzhay base class, which holds the message being built in
 * zza_4. Each mutator calls zzbu() first, then forwards its argument to one method of zza_4, then
 * returns this so calls can be chained. The readers forward straight to zza_4 and skip zzbu().
 * Overloads that take a zzbcb$zzap$zza call zzbn() on it and cast the result to zzbcb$zzap, so
 * they reach the same message method as the overload that takes a built zzbcb$zzap. No state is
 * kept here beyond what zzhay holds.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class ActionListBuilder extends zzhay<zzbcb$zzk, ActionListBuilder> implements zzbcb$zzl {
  /**
   * Package-private, so only code in this package can create one. The static zzbcb$zzk.zzg
   * instance is passed to the zzhay constructor.
   */
  ActionListBuilder() {
    super(zzbcb$zzk.zzg);
  }

  /**
   * Readers like this one implement zzbcb$zzl by calling the method of the same name on zza_4.
   * They return whatever zza_4 reports at the moment of the call, and they never call zzbu().
   */
  @Override
  public final int zza() {
        return ((zzbcb$zzk)this.zza_4).zza();
      }

  @Override
  public final int zzb() {
        return ((zzbcb$zzk)this.zza_4).zzb();
      }

  @Override
  public final int zzc() {
        return ((zzbcb$zzk)this.zza_4).zzc();
      }

  @Override
  public final zzbcb$zzap zzC() {
        return ((zzbcb$zzk)this.zza_4).zzC();
      }

  /**
   * zzd and zze both end in zzZ. This overload builds filterBuilder with zzbn() first, and the
   * cast relies on zzbn() returning a zzbcb$zzap.
   */
  public final ActionListBuilder zzd(zzbcb$zzap$zza filterBuilder) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzZ((zzbcb$zzap) filterBuilder.zzbn());
    return this;
  }

  public final ActionListBuilder zze(zzbcb$zzap filter) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzZ(filter);
    return this;
  }

  /**
   * The index i goes to zzaa unchanged. No range check is made here, so any bounds rule belongs to
   * zza_4. zzg is the same call for a filter that is already built.
   */
  public final ActionListBuilder zzf(int i, zzbcb$zzap$zza filterBuilder) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzaa(i, (zzbcb$zzap) filterBuilder.zzbn());
    return this;
  }

  public final ActionListBuilder zzg(int i, zzbcb$zzap filter) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzaa(i, filter);
    return this;
  }

  /**
   * Hands the whole iterable to zzab in one call; none of its elements are read here.
   */
  public final ActionListBuilder zzh(Iterable<? extends zzbcb$zzap> iterable) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzab(iterable);
    return this;
  }

  /**
   * zzi through zzn take no argument. Each one calls a different no-argument method of zza_4, zzac
   * through zzah in the same order.
   */
  public final ActionListBuilder zzi() {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzac();
    return this;
  }

  public final ActionListBuilder zzj() {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzad();
    return this;
  }

  public final ActionListBuilder zzk() {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzae();
    return this;
  }

  public final ActionListBuilder zzl() {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzaf();
    return this;
  }

  public final ActionListBuilder zzm() {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzag();
    return this;
  }

  public final ActionListBuilder zzn() {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzah();
    return this;
  }

  /**
   * zzo, zzp and zzq each take a built filter and reach zzaj, zzak and zzal in turn. Unlike zzd
   * and zze, they have no overload that accepts a builder.
   */
  public final ActionListBuilder zzo(zzbcb$zzap filter) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzaj(filter);
    return this;
  }

  public final ActionListBuilder zzp(zzbcb$zzap filter) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzak(filter);
    return this;
  }

  public final ActionListBuilder zzq(zzbcb$zzap filter) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzal(filter);
    return this;
  }

  /**
   * The int goes through unchanged to zzam, zzs does the same with zzan, and zzB does the same
   * with zzas.
   */
  public final ActionListBuilder zzr(int i) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzam(i);
    return this;
  }

  public final ActionListBuilder zzs(int i) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzan(i);
    return this;
  }

  public final ActionListBuilder zzt(zzbcb$zzap$zza filterBuilder) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzao((zzbcb$zzap) filterBuilder.zzbn());
    return this;
  }

  public final ActionListBuilder zzu(zzbcb$zzap filter) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzao(filter);
    return this;
  }

  public final ActionListBuilder zzv(zzbcb$zzap$zza filterBuilder) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzap((zzbcb$zzap) filterBuilder.zzbn());
    return this;
  }

  public final ActionListBuilder zzw(zzbcb$zzap filter) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzap(filter);
    return this;
  }

  /**
   * Index handling matches zzf, but the call ends in zzaq. zzy is the overload for a filter that
   * is already built.
   */
  public final ActionListBuilder zzx(int i, zzbcb$zzap$zza filterBuilder) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzaq(i, (zzbcb$zzap) filterBuilder.zzbn());
    return this;
  }

  public final ActionListBuilder zzy(int i, zzbcb$zzap filter) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzaq(i, filter);
    return this;
  }

  public final ActionListBuilder zzz(zzbcb$zzap$zza filterBuilder) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzar((zzbcb$zzap) filterBuilder.zzbn());
    return this;
  }

  public final ActionListBuilder zzA(zzbcb$zzap filter) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzar(filter);
    return this;
  }

  public final ActionListBuilder zzB(int i) {
    zzbu();
    ((zzbcb$zzk) this.zza_4).zzas(i);
    return this;
  }

  @Override
  public final zzbcb$zzap zzD() {
        return ((zzbcb$zzk)this.zza_4).zzD();
      }

  @Override
  public final zzbcb$zzap zzE(int i) {
        return ((zzbcb$zzk)this.zza_4).zzE(i);
      }

  @Override
  public final zzbcb$zzap zzF() {
        return ((zzbcb$zzk)this.zza_4).zzF();
      }

  /**
   * Unlike the other readers, this one wraps the list in Collections.unmodifiableList. Callers get
   * a read-only view: add or set on it throws UnsupportedOperationException, while later changes
   * to the underlying list still show through.
   */
  @Override
  public final List<zzbcb$zzap> zzG() {
        return Collections.unmodifiableList(((zzbcb$zzk)this.zza_4).zzG());
      }

  @Override
  public final boolean zzH() {
        return ((zzbcb$zzk)this.zza_4).zzH();
      }

  @Override
  public final boolean zzI() {
        return ((zzbcb$zzk)this.zza_4).zzI();
      }

  @Override
  public final boolean zzJ() {
        return ((zzbcb$zzk)this.zza_4).zzJ();
      }

  @Override
  public final boolean zzK() {
        return ((zzbcb$zzk)this.zza_4).zzK();
      }

  @Override
  public final boolean zzL() {
        return ((zzbcb$zzk)this.zza_4).zzL();
      }
}
