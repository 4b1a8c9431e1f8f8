package com.welraria.g2u.model.transaction;

import java.util.List;

public class OrderInfo {
}
