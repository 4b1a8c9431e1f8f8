/*
 * Holds the none, single and multi counts from a timeline response and turns them into the string
 * resource ids of the tag names whose count is non-zero.
 */
package com.welraria.g2u.widgets.timeline;

import com.welraria.g2u.R;

import java.util.ArrayList;
import java.util.List;

public class ActionInitCheckedGroupEvent
{
    private String none_num;
    private String single_num;
    private String multi_num;

    public ActionInitCheckedGroupEvent(String none_num, String single_num, String multi_num)
    {
        this.none_num = none_num;
        this.single_num = single_num;
        this.multi_num = multi_num;
    }

    /**
     * Ids always come in none, single, multi order. A count is skipped only when it is exactly
     * "0", so null or "00" still adds its tag. For example, ("0", "3", null) gives
     * [metal_type_single, metal_type_multi].
     */
    public int[] getTagNames()
    {
        List<Integer> list = new ArrayList<>();
        if (!"0".equals(none_num))
        {
            list.add(R.string.metal_type_none);
        }
        if (!"0".equals(single_num))
        {
            list.add(R.string.metal_type_single);
        }
        if (!"0".equals(multi_num))
        {
            list.add(R.string.metal_type_multi);
        }
        int[] ids = new int[list.size()];
        for (int i = 0; i < list.size(); i++)
        {
            ids[i] = list.get(i);
        }
        return ids;
    }
}
