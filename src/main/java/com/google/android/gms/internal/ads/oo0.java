/*
 * Decides when to keep buffering from two pairs of thresholds and a target size that it pushes
 * into its l05 allocator. c() builds the target f from the selected renderers and passes it to the
 * allocator, and e() compares the buffered amount and the allocator's a() against the limits. a()
 * refuses to proceed until a minimum is buffered, using e instead of d while rebuffering. The int
 * setters scale their argument by 1000, so h(2500) sets d back to its default 2500000.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements xi4 {
    public final l05 a = new l05(true, 65536);
    public long b = 15000000;
    public long c = 30000000;
    public long d = 2500000;
    public long e = 5000000;
    /**
     * Target computed in c(); e() keeps buffering between the limits only while the allocator's
     * a() is below it.
     */
    public int f;
    /**
     * Whether e() last returned true, which gives e() its hysteresis between the two limits.
     */
    public boolean g = false;

    /**
     * zzb passes false and keeps the allocator as it is, while zzc and f pass true so a.e() is
     * also called.
     */
    public final void g(boolean z) {
        this.f = 0;
        this.g = false;
        if (z) {
            this.a.e();
        }
    }

    @Override // com.google.android.gms.internal.ads.xi4
    public final long zza() {
        return 0L;
    }

    @Override // com.google.android.gms.internal.ads.xi4
    public final void zzb() {
        g(false);
    }

    @Override // com.google.android.gms.internal.ads.xi4
    public final void zzc() {
        g(true);
    }

    @Override // com.google.android.gms.internal.ads.xi4
    public final void f() {
        g(true);
    }

    @Override // com.google.android.gms.internal.ads.xi4
    public final void c(w31 timeline, zv4 periodId, bk4[] renderers, zx4 trackGroups, wz4[] selections) {
        this.f = 0;
        // Always reads indexes 0 and 1, so both arrays need at least two entries. Example: both
        // selected, renderer 0 with b() == 1 and renderer 1 not, gives 13107200 + 131072000 =
        // 144179200.
        for (int i = 0; i < 2; i++) {
            int length = renderers.length;
            if (selections[i] != null) {
                this.f += renderers[i].b() != 1 ? 131072000 : 13107200;
            }
        }
        this.a.f(this.f);
    }

    @Override // com.google.android.gms.internal.ads.xi4
    public final l05 d() {
        return this.a;
    }

    @Override // com.google.android.gms.internal.ads.xi4
    public final boolean e(long positionUs, long bufferedUs, float speed) {
        // 0: above the upper limit, 1: between the limits, 2: below the lower limit
        int state;
        if (bufferedUs > this.c) {
            state = 0;
        } else {
            state = bufferedUs >= this.b ? 1 : 2;
        }
        final int allocated = this.a.a();
        int target = this.f;
        // With the defaults: 10000000 buffered returns true and sets g; 20000000 next stays true
        // while a() < f; 31000000 returns false and clears g; 20000000 again then returns false.
        if (state != 2) {
            if (state == 1 && this.g && allocated < target) {
                this.g = true;
                return true;
            }
            this.g = false;
            return false;
        }
        this.g = true;
        return true;
    }

    @Override // com.google.android.gms.internal.ads.xi4
    public final boolean a(w31 timeline, zv4 periodId, long bufferedUs, float speed, boolean rebuffering, long targetOffsetUs) {
        long threshold;
        if (rebuffering) {
            threshold = this.e;
        } else {
            threshold = this.d;
        }
        // A threshold of 0 or less, such as after h(0), lets every call through; otherwise, with
        // defaults and no rebuffering, 2000000 buffered is below 2500000 and gives false.
        if (threshold > 0 && bufferedUs < threshold) {
            return false;
        }
        return true;
    }

    @Override // com.google.android.gms.internal.ads.xi4
    public final boolean b() {
        return false;
    }

    public final synchronized void h(int i) {
        this.d = i * 1000L;
    }

    public final synchronized void i(int i) {
        this.e = i * 1000L;
    }

    public final synchronized void j(int i) {
        this.c = i * 1000L;
    }

    public final synchronized void k(int i) {
        this.b = i * 1000L;
    }
}
