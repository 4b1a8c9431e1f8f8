package com.welraria.g2u.model.article;

import java.io.Serializable;

public class UserWorkVoteBean implements Serializable {
}
