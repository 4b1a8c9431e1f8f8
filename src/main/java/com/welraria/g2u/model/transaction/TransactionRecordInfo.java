package com.welraria.g2u.model.transaction;

public class TransactionRecordInfo {
}
