package com.google.android.gms.b;

final class h implements Runnable {
    private g b;
    private d a;

    h(g listener, d task) {
        this.b = listener;
        this.a = task;
    }

    @Override
    public final void run() {
        Object result;
        try {
            result = this.b.b.then(this.a);
        } catch (c e) {
            if (e.getCause() instanceof Exception) {
                this.b.c.a((Exception) e.getCause());
                return;
            }
            this.b.c.a(e);
            return;
        } catch (Exception e) {
            this.b.c.a(e);
            return;
        }
        this.b.c.a(result);
    }
}
