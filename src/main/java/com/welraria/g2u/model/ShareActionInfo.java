/*
 * A plain holder, with getters, setters and no logic, for four int values named as resources
 * (success title, success, error, open) and two strings (a package name and a launcher name).
 */
package com.welraria.g2u.model;

public class ShareActionInfo {

    private int successTitleRes;
    private int successRes;
    private int errorRes;
    private int openRes;
    private String packageName;
    private String launcherName;

	/**
	 * Leaves all four ints at 0 and both strings null until the setters run.
	 */
	public ShareActionInfo() {
	}

	/**
	 * Fills all six fields at once in the order successTitleRes, successRes, errorRes, openRes,
	 * packageName, launcherName. Swapping two of the int arguments still compiles, so the order
	 * has to be kept by hand.
	 */
	public ShareActionInfo(int successTitleRes, int successRes, int errorRes,int  openRes, String packageName, String launcherName) {
		this.successTitleRes = successTitleRes;
		this.successRes = successRes;
		this.errorRes = errorRes;
        this.openRes = openRes;
		this.packageName = packageName;
		this.launcherName = launcherName;
    }

    public int getOpenRes() {
        return openRes;
    }

    public void setOpenRes(int openRes) {
        this.openRes = openRes;
    }

    public String getLauncherName() {
        return launcherName;
    }

    public void setLauncherName(String launcherName) {
        this.launcherName = launcherName;
    }


    public int getSuccessTitleRes() {
        return successTitleRes;
    }

    public void setSuccessTitleRes(int successTitleRes) {
        this.successTitleRes = successTitleRes;
    }

    public int getSuccessRes() {
		return successRes;
	}

	public void setSuccessRes(int successRes) {
		this.successRes = successRes;
	}

	public int getErrorRes() {
		return errorRes;
	}

	public void setErrorRes(int errorRes) {
		this.errorRes = errorRes;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
}
