/*
 * Builds a zzbcb$zzt message held in the inherited zza_4 field, starting from the zzbcb$zzt.zzn
 * instance passed to the zzhay superclass. Every mutator calls zzbu() first, then casts zza_4 and
 * hands its argument to one zzbcb$zzt method, then returns this so calls can be chained. The read
 * methods required by zzbcb$zzu skip zzbu() and read zza_4 as it stands, so they reflect every
 * change made so far. Overloads that take a nested builder call its zzbn() and pass the result to
 * the same zzbcb$zzt method as the plain-value overload.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@code zzbcb$zzt}: each setter copies the message on write, then changes the copy.
 */
public final class MessageBuilder extends zzhay<zzbcb$zzt, MessageBuilder> implements zzbcb$zzu {
    /**
     * Package-private, so only code in this package can create one; the instance given to super is
     * the message the builder starts from.
     */
    MessageBuilder() {
        super(zzbcb$zzt.zzn);
    }

    /**
     * Delegates to zzcs, which is a different zzbcb$zzt method from zzcA, the one zzK and zzL
     * reach with the same argument type; zzA to zzF and zzK to zzab take the same types but call
     * different methods, so they cannot stand in for each other.
     */
    public MessageBuilder zzA(zzbcb$zzm value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcs(value);
        return this;
    }

    public MessageBuilder zzB(zzbcb$zzo value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzct(value);
        return this;
    }

    public MessageBuilder zzC(zzbcb$zzab value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcu(value);
        return this;
    }

    public MessageBuilder zzD(zzbcb$zzaf value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcv(value);
        return this;
    }

    public MessageBuilder zzE(zzbcb$zzar value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcw(value);
        return this;
    }

    public MessageBuilder zzF(zzbcb$zzbl value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcx(value);
        return this;
    }

    /**
     * Calls builder.zzbn() once and stores the resulting zzbcb$zza through zzcy, the same path zzH
     * uses. The value stored is what zzbn() returns at the moment of this call.
     */
    public MessageBuilder zzG(zzbcb$zza$zzb builder) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcy((zzbcb$zza) builder.zzbn());
        return this;
    }

    public MessageBuilder zzH(zzbcb$zza value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcy(value);
        return this;
    }

    public MessageBuilder zzI(zzbcb$zzb$zzc builder) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcz((zzbcb$zzb) builder.zzbn());
        return this;
    }

    public MessageBuilder zzJ(zzbcb$zzb value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcz(value);
        return this;
    }

    public MessageBuilder zzK(zzbcb$zzm$zza builder) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcA((zzbcb$zzm) builder.zzbn());
        return this;
    }

    public MessageBuilder zzL(zzbcb$zzm value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcA(value);
        return this;
    }

    public MessageBuilder zzM(zzbcb$zzo$zza builder) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcB((zzbcb$zzo) builder.zzbn());
        return this;
    }

    public MessageBuilder zzN(zzbcb$zzo value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcB(value);
        return this;
    }

    /**
     * Passes the string straight to zzcC, so that method decides how a null or empty string is
     * handled.
     */
    public MessageBuilder zzO(String s) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcC(s);
        return this;
    }

    /**
     * zzgzs data goes unchanged to zzcD, and zzag() is the matching read method.
     */
    public MessageBuilder zzP(zzgzs data) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcD(data);
        return this;
    }

    /**
     * Forwards both index and value to zzcE without checking them, so any bounds rule on index
     * comes from zzcE, not from this builder.
     */
    public MessageBuilder zzQ(int index, long value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcE(index, value);
        return this;
    }

    public MessageBuilder zzR(zzbcb$zzq value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcF(value);
        return this;
    }

    /**
     * The int goes to zzcG, and zzZ sends its int to a separate method, zzcK, so the two int
     * setters write different things.
     */
    public MessageBuilder zzS(int value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcG(value);
        return this;
    }

    public MessageBuilder zzT(zzbcb$zzab$zza builder) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcH((zzbcb$zzab) builder.zzbn());
        return this;
    }

    public MessageBuilder zzU(zzbcb$zzab value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcH(value);
        return this;
    }

    public MessageBuilder zzV(zzbcb$zzaf$zzc builder) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcI((zzbcb$zzaf) builder.zzbn());
        return this;
    }

    public MessageBuilder zzW(zzbcb$zzaf value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcI(value);
        return this;
    }

    public MessageBuilder zzX(zzbcb$zzar$zza builder) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcJ((zzbcb$zzar) builder.zzbn());
        return this;
    }

    public MessageBuilder zzY(zzbcb$zzar value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcJ(value);
        return this;
    }

    public MessageBuilder zzZ(int value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcK(value);
        return this;
    }

    /**
     * Read methods like this one do not call zzbu(), because they leave zza_4 unchanged. Each
     * returns the held message's answer directly.
     */
    @Override
    public int zza() {
        return ((zzbcb$zzt) zza_4).zza();
    }

    public MessageBuilder zzaa(zzbcb$zzbl$zza builder) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcL((zzbcb$zzbl) builder.zzbn());
        return this;
    }

    public MessageBuilder zzab(zzbcb$zzbl value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcL(value);
        return this;
    }

    @Override
    public zzbcb$zzab zzac() {
        return ((zzbcb$zzt) zza_4).zzac();
    }

    @Override
    public zzbcb$zzaf zzad() {
        return ((zzbcb$zzt) zza_4).zzad();
    }

    @Override
    public zzbcb$zzar zzae() {
        return ((zzbcb$zzt) zza_4).zzae();
    }

    @Override
    public zzbcb$zzbl zzaf() {
        return ((zzbcb$zzt) zza_4).zzaf();
    }

    @Override
    public zzgzs zzag() {
        return ((zzbcb$zzt) zza_4).zzag();
    }

    @Override
    public String zzah() {
        return ((zzbcb$zzt) zza_4).zzah();
    }

    /**
     * Wraps the message's list in Collections.unmodifiableList, so add, set or remove on the
     * result throw UnsupportedOperationException. Changes have to go through the mutators, which
     * run zzbu() first.
     */
    @Override
    public List<Long> zzai() {
        return Collections.unmodifiableList(((zzbcb$zzt) zza_4).zzai());
    }

    /**
     * The boolean queries zzaj through zzau each forward to the method of the same name on the
     * held message.
     */
    @Override
    public boolean zzaj() {
        return ((zzbcb$zzt) zza_4).zzaj();
    }

    @Override
    public boolean zzak() {
        return ((zzbcb$zzt) zza_4).zzak();
    }

    @Override
    public boolean zzal() {
        return ((zzbcb$zzt) zza_4).zzal();
    }

    @Override
    public boolean zzam() {
        return ((zzbcb$zzt) zza_4).zzam();
    }

    @Override
    public boolean zzan() {
        return ((zzbcb$zzt) zza_4).zzan();
    }

    @Override
    public boolean zzao() {
        return ((zzbcb$zzt) zza_4).zzao();
    }

    @Override
    public boolean zzap() {
        return ((zzbcb$zzt) zza_4).zzap();
    }

    @Override
    public boolean zzaq() {
        return ((zzbcb$zzt) zza_4).zzaq();
    }

    @Override
    public boolean zzar() {
        return ((zzbcb$zzt) zza_4).zzar();
    }

    @Override
    public boolean zzas() {
        return ((zzbcb$zzt) zza_4).zzas();
    }

    @Override
    public boolean zzat() {
        return ((zzbcb$zzt) zza_4).zzat();
    }

    @Override
    public boolean zzau() {
        return ((zzbcb$zzt) zza_4).zzau();
    }

    @Override
    public int zzb() {
        return ((zzbcb$zzt) zza_4).zzb();
    }

    @Override
    public int zzc() {
        return ((zzbcb$zzt) zza_4).zzc();
    }

    /**
     * Reads by position through the held message, in line with zzQ, which writes by position
     * through zzcE. Range checking is left to zzd on zzbcb$zzt.
     */
    @Override
    public long zzd(int index) {
        return ((zzbcb$zzt) zza_4).zzd(index);
    }

    @Override
    public zzbcb$zza zze() {
        return ((zzbcb$zzt) zza_4).zze();
    }

    @Override
    public zzbcb$zzb zzf() {
        return ((zzbcb$zzt) zza_4).zzf();
    }

    @Override
    public zzbcb$zzm zzg() {
        return ((zzbcb$zzt) zza_4).zzg();
    }

    @Override
    public zzbcb$zzo zzh() {
        return ((zzbcb$zzt) zza_4).zzh();
    }

    @Override
    public zzbcb$zzq zzi() {
        return ((zzbcb$zzt) zza_4).zzi();
    }

    /**
     * The iterable goes unchanged to zzaE, and zzk hands a single long to zzaF.
     */
    public MessageBuilder zzj(Iterable<? extends Long> iterable) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzaE(iterable);
        return this;
    }

    public MessageBuilder zzk(long value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzaF(value);
        return this;
    }

    /**
     * The no-argument mutators zzl to zzx each run zzbu() and then one parameterless zzbcb$zzt
     * method, so they need no input and return this like the setters.
     */
    public MessageBuilder zzl() {
        zzbu();
        ((zzbcb$zzt) zza_4).zzaG();
        return this;
    }

    public MessageBuilder zzm() {
        zzbu();
        ((zzbcb$zzt) zza_4).zzaH();
        return this;
    }

    public MessageBuilder zzn() {
        zzbu();
        ((zzbcb$zzt) zza_4).zzaI();
        return this;
    }

    public MessageBuilder zzo() {
        zzbu();
        ((zzbcb$zzt) zza_4).zzaJ();
        return this;
    }

    public MessageBuilder zzp() {
        zzbu();
        ((zzbcb$zzt) zza_4).zzaK();
        return this;
    }

    public MessageBuilder zzq() {
        zzbu();
        ((zzbcb$zzt) zza_4).zzch();
        return this;
    }

    public MessageBuilder zzr() {
        zzbu();
        ((zzbcb$zzt) zza_4).zzci();
        return this;
    }

    public MessageBuilder zzs() {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcj();
        return this;
    }

    public MessageBuilder zzt() {
        zzbu();
        ((zzbcb$zzt) zza_4).zzck();
        return this;
    }

    public MessageBuilder zzu() {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcl();
        return this;
    }

    public MessageBuilder zzv() {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcm();
        return this;
    }

    public MessageBuilder zzw() {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcn();
        return this;
    }

    public MessageBuilder zzx() {
        zzbu();
        ((zzbcb$zzt) zza_4).zzco();
        return this;
    }

    /**
     * Uses zzcq, which is separate from zzcy, the method zzG and zzH call with the same zzbcb$zza
     * type.
     */
    public MessageBuilder zzy(zzbcb$zza value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcq(value);
        return this;
    }

    /**
     * Uses zzcr, which is separate from zzcz, the method zzI and zzJ call with the same zzbcb$zzb
     * type.
     */
    public MessageBuilder zzz(zzbcb$zzb value) {
        zzbu();
        ((zzbcb$zzt) zza_4).zzcr(value);
        return this;
    }
}
