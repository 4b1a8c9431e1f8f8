package com.welraria.g2u.model.coupon;

/**
 * A coupon's terms. rule_type 1 is a fixed amount, 0 an amount off above rule.require_amount;
 * condition 0 fits every product type, else only that type.
 */
public class CouponInfo {

    private String display_name;
    private String remark;
    private int face_amount;
    private int rule_type;
    private int condition;
    private int status;
    private int end_time;
    private CouponRuleInfo rule;

    public String getDisplay_name() {
        return display_name;
    }

    public String getRemark() {
        return remark;
    }

    public int getFace_amount() {
        return face_amount;
    }

    public int getRule_type() {
        return rule_type;
    }

    public int getCondition() {
        return condition;
    }

    public int getStatus() {
        return status;
    }

    public int getEnd_time() {
        return end_time;
    }

    public CouponRuleInfo getRule() {
        return rule;
    }
}
