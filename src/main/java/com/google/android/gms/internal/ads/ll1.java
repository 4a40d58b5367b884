/*
 * Adapts a jm1 handler and a ViewGroup to rz: touch events go to the handler's onTouch, the two
 * JSON getters return the handler's l() and m(), and zzc clicks the stored ViewGroup when the
 * handler's j() map holds an entry for a key listed in il1.r.
 */
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ll1 implements rz {
    public final jm1 a;
    public final ViewGroup b;

    public ll1(jm1 handler, ViewGroup group) {
        this.a = handler;
        this.b = group;
    }

    @Override // com.google.android.gms.internal.ads.rz
    public final void a(MotionEvent motionEvent) {
        // The view argument is null, so the handler gets only the event.
        a.onTouch(null, motionEvent);
    }

    @Override // com.google.android.gms.internal.ads.rz
    public final JSONObject zza() {
        jm1 handler = a;
        return handler.l();
    }

    @Override // com.google.android.gms.internal.ads.rz
    public final JSONObject zzb() {
        jm1 handler = a;
        return handler.m();
    }

    @Override // com.google.android.gms.internal.ads.rz
    public final void zzc() {
        List list = il1.r;
        Map map = a.j();
        // A null map means no click, and the return below limits each call to at most one onClick.
        if (map != null) {
            int size = list.size();
            // Click once any of the listed keys has a registered entry
            for (int i = 0; i < size; i++) {
                Object view = map.get((String) list.get(i));
                if (view != null) {
                    a.onClick(this.b);
                    return;
                }
            }
        }
    }
}
