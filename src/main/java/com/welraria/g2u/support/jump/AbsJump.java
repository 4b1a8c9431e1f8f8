package com.welraria.g2u.support.jump;

public abstract class AbsJump<Z,T> implements IJump<T> {
    private Z extra;
    private T param;

    /**
     * Arguments are taken as (param, extra), the reverse of the type parameter order.
     */
    public AbsJump(T param,Z extra) {
        this.extra = extra;
        this.param = param;
    }

    public T getParam(){
        return param;
    }

    public Z getExtra() {
        return extra;
    }
}
