// Stands in for AMap services' PoiItem (one place of a search result).
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    /**
     * Only cityName and adName have setters here, so the other extra fields stay null, -1 or
     * false, while AMap's PoiItem has setters for fields such as adCode and tel.
     */
    private String adCode;
    private String adName;
    private String businessArea;
    private String cityCode;
    private String cityName;
    private String direction;
    private int distance = -1;
    private String email;
    private String parkingType;
    private String postcode;
    private String provinceCode;
    private String provinceName;
    private String tel;
    private String typeCode;
    private String typeDes;
    private String website;
    private boolean indoorMap;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() { return poiId; }

    public LatLonPoint getLatLonPoint() { return point; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public String getAdCode() { return adCode; }

    public String getAdName() { return adName; }

    public String getBusinessArea() { return businessArea; }

    public String getCityCode() { return cityCode; }

    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public void setAdName(String adName) { this.adName = adName; }

    public String getDirection() { return direction; }

    public int getDistance() { return distance; }

    public String getEmail() { return email; }

    public String getParkingType() { return parkingType; }

    public String getPostcode() { return postcode; }

    public String getProvinceCode() { return provinceCode; }

    public String getProvinceName() { return provinceName; }

    public String getTel() { return tel; }

    public String getTypeCode() { return typeCode; }

    public String getTypeDes() { return typeDes; }

    public String getWebsite() { return website; }

    public boolean isIndoorMap() { return indoorMap; }
}
