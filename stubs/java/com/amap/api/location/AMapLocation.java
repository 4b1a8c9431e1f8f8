// Stands in for AMap location's AMapLocation: a fix (an android Location) with address fields and an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;
    public static final int LOCATION_TYPE_GPS = 1;

    int errorCode = LOCATION_SUCCESS;
    String errorInfo = "success";
    String locationDetail = "";
    int locationType;
    int satellites;
    String country = "";
    String province = "";
    String city = "";
    String cityCode = "";
    String district = "";
    String adCode = "";
    String street = "";
    String streetNum = "";
    String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(AMapLocation other) {
        super(other);
        errorCode = other.errorCode;
        errorInfo = other.errorInfo;
        locationDetail = other.locationDetail;
        locationType = other.locationType;
        satellites = other.satellites;
        country = other.country;
        province = other.province;
        city = other.city;
        cityCode = other.cityCode;
        district = other.district;
        adCode = other.adCode;
        street = other.street;
        streetNum = other.streetNum;
        poiName = other.poiName;
    }

    @Override
    public AMapLocation clone() {
        return new AMapLocation(this);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public int getLocationType() {
        return locationType;
    }

    public int getSatellites() {
        return satellites;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * The address is built here by joining the parts with no separator; AMap's class returns the
     * address text that the location service reported.
     */
    public String getAddress() {
        return province + city + district + street + streetNum;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getPoiName() {
        return poiName;
    }

    public String toStr() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province + "#city=" + city
                + "#district=" + district + "#street=" + street + "#streetNum=" + streetNum + "#poiName=" + poiName
                + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo + "#locationDetail=" + locationDetail;
    }
}
