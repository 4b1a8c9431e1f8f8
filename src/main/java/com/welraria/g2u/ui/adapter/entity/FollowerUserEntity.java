/*
 * Bundles recommended-user data for an indexed list: the user records, a string-keyed map of day
 * entries, and a letter-to-position index.
 */
package com.welraria.g2u.ui.adapter.entity;

import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.social.FriendUserRecommendData;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class FollowerUserEntity {
    private Map<String, AnniversaryDayEntry> mapping;
    private Map<Character,Integer> letterIndex;
    private List<FriendUserRecommendData> data;
}
