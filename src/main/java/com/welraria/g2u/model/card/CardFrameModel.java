package com.welraria.g2u.model.card;

import android.os.Parcel;
import android.os.Parcelable;

public class CardFrameModel {
}
