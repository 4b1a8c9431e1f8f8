package com.welraria.g2u.support.jump;

public abstract class AbsJump<Z,T> implements IJump<T> {
    private Z z;
    private T t;

    /**
     * Arguments are taken as (t, z), the reverse of the type parameter order.
     */
    public AbsJump(T t,Z z) {
        this.z = z;
        this.t = t;
    }

    public T getT(){
        return t;
    }

    public Z getZ() {
        return z;
    }
}
