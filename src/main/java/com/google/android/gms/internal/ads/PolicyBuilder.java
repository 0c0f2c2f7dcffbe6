/*
 * Holds a zzbcb$zzz instance in the inherited field zza_4 and exposes it through a chained builder
 * API. Each mutator first calls zzbu(), then forwards to one method of zza_4, then returns this so
 * calls can be chained. Getters forward to zza_4 without calling zzbu(). Several mutators come in
 * pairs: one takes a finished value, and the other takes a $zza object whose zzbn() result is
 * cast. Both members of a pair reach the same underlying method.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

/**
 * Builder for zzbcb$zzz: every setter prepares the wrapped instance for writing
 * and forwards to it, every getter reads from it.
 */
public final class PolicyBuilder extends zzhay<zzbcb$zzz, PolicyBuilder> implements zzbcb$zzaa {
    /**
     * The constructor is package-private, so only code in this package can create the builder. The
     * static zzbcb$zzz.zze is passed to the zzhay constructor.
     */
    PolicyBuilder() {
        super(zzbcb$zzz.zze);
    }

    /**
     * Getters such as this one skip zzbu() and read zza_4 as it currently stands.
     */
    @Override
    public boolean zzA() {
        return ((zzbcb$zzz) this.zza_4).zzA();
    }

    @Override
    public boolean zzB() {
        return ((zzbcb$zzz) this.zza_4).zzB();
    }

    @Override
    public int zza() {
        return ((zzbcb$zzz) this.zza_4).zza();
    }

    @Override
    public zzbcb$zzq zzb() {
        return ((zzbcb$zzz) this.zza_4).zzb();
    }

    @Override
    public zzbcb$zzv zzc() {
        return ((zzbcb$zzz) this.zza_4).zzc();
    }

    public PolicyBuilder zzd(Iterable<? extends zzbcb$zzan> iterable) {
        // zzbu() must come before the forwarded call; swapping them would write to zza_4 before
        // the preparation step has run.
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzQ(iterable);
        return this;
    }

    /**
     * This is the builder-form variant. It casts the zzbn() result and passes it to the same zzR
     * call that zzf uses.
     */
    public PolicyBuilder zze(zzbcb$zzan$zza ruleBuilder) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzR((zzbcb$zzan) ruleBuilder.zzbn());
        return this;
    }

    public PolicyBuilder zzf(zzbcb$zzan rule) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzR(rule);
        return this;
    }

    /**
     * This is the index-taking counterpart of zze. The index i goes to zzS unchanged, and this
     * method does no range check.
     */
    public PolicyBuilder zzg(int i, zzbcb$zzan$zza ruleBuilder) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzS(i, (zzbcb$zzan) ruleBuilder.zzbn());
        return this;
    }

    public PolicyBuilder zzh(int i, zzbcb$zzan rule) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzS(i, rule);
        return this;
    }

    public PolicyBuilder zzi() {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzT();
        return this;
    }

    public PolicyBuilder zzj() {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzU();
        return this;
    }

    public PolicyBuilder zzk() {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzV();
        return this;
    }

    public PolicyBuilder zzl() {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzW();
        return this;
    }

    /**
     * This forwards to zzY, while zzq forwards the same parameter type to zzab. The two calls
     * reach different methods.
     */
    public PolicyBuilder zzm(zzbcb$zzv target) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzY(target);
        return this;
    }

    public PolicyBuilder zzn(zzbcb$zzap filter) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzZ(filter);
        return this;
    }

    public PolicyBuilder zzo(int i) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzaa(i);
        return this;
    }

    public PolicyBuilder zzp(zzbcb$zzv$zza targetBuilder) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzab((zzbcb$zzv) targetBuilder.zzbn());
        return this;
    }

    public PolicyBuilder zzq(zzbcb$zzv target) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzab(target);
        return this;
    }

    public PolicyBuilder zzr(zzbcb$zzap$zza filterBuilder) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzac((zzbcb$zzap) filterBuilder.zzbn());
        return this;
    }

    public PolicyBuilder zzs(zzbcb$zzap filter) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzac(filter);
        return this;
    }

    public PolicyBuilder zzt(zzbcb$zzq range) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzad(range);
        return this;
    }

    /**
     * This follows the same pairing as zzg and zzh, but routes to zzae instead of zzS.
     */
    public PolicyBuilder zzu(int i, zzbcb$zzan$zza ruleBuilder) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzae(i, (zzbcb$zzan) ruleBuilder.zzbn());
        return this;
    }

    public PolicyBuilder zzv(int i, zzbcb$zzan rule) {
        zzbu();
        ((zzbcb$zzz) this.zza_4).zzae(i, rule);
        return this;
    }

    @Override
    public zzbcb$zzan zzw(int i) {
        return ((zzbcb$zzz) this.zza_4).zzw(i);
    }

    @Override
    public zzbcb$zzap zzx() {
        return ((zzbcb$zzz) this.zza_4).zzx();
    }

    @Override
    public List<zzbcb$zzan> zzy() {
        // The list is wrapped in an unmodifiable view, so callers cannot add or remove elements
        // through it. Changes must go through this builder's mutators.
        return Collections.unmodifiableList(((zzbcb$zzz) this.zza_4).zzy());
    }

    @Override
    public boolean zzz() {
        return ((zzbcb$zzz) this.zza_4).zzz();
    }
}
