/*
 * Data record for one food item. The constructor sets the English name, general name, common use
 * and image resource id, and the other fields are filled through setters. Several fields are
 * package-private, so classes in this package can read them directly as well as through the
 * getters.
 */
package com.torneNor;

public class List_item {
/**
 * The favourite flag is held as a String. getFavoriteItem returns it exactly as stored, and it is
 * null until setFavoriteItem runs.
 */
private String healthBDetail,IsFavoriteItem,socialText,healthBTitle,commonUse,genName,overViewDetail,overViewTitle;
String engName,languageName,used_as,diffName;
/**
 * Drawable resource id that ListAdapter passes to ImageView.setImageResource.
 */
int image;
	/**
	 * Every field not passed here stays null until its setter runs.
	 */
	public List_item(String engName,String genName,String commonUse,int image) {
		this.genName=genName;
		this.engName=engName;
		this.commonUse=commonUse;
		this.image=image;
	}
	public String getEngName() {
		return engName;
	}
	public void setEngName(String engName) {
		this.engName=engName;
	}
	public String getGenName() {
		return genName;
	}
	public void setGenName(String genName) {
		this.genName=genName;
	}
	public String getUsedAs() {
		return used_as;
	}
	public void setUsedAs(String used_as) {
		this.used_as=used_as;
	}
	public int getImage() {
		return image;
	}
	public void setImage(int image) {
		this.image=image;
	}
	public String getLangName() {
		return languageName;
	}
	public void setLangName(String langName) {
		this.languageName=langName;
	}
	
	public void setDiffName(String diffName) {
		this.diffName=diffName;
	}
	public String getDiffName() {
		return diffName;
	}
	
	public void setOverViewTitle(String overViewTitle) {
			this.overViewTitle=overViewTitle;
	}
	
	public String getOverViewTitle() {
		return overViewTitle;
	}
	/**
	 * Stored in the singular overViewDetail and read back through getOverViewDetail. The
	 * health-benefit pair follows the same pattern.
	 */
	public void setOverViewDetails(String overViewDetails) {
		this.overViewDetail=overViewDetails;

	}
	
	public String getOverViewDetail(){
		return overViewDetail;
	}
	public void setHealthBTitle(String healthBTitle) {
		this.healthBTitle=healthBTitle;
	}
	

	public String getHealthBTitle(){
		return healthBTitle;
	}
	public void setHealthBDetails(String healthBDetails) {
		this.healthBDetail=healthBDetails;
	
	}
	
	public String getHealthBDetail(){
		return healthBDetail;
	}
	public void setFavoriteItem(String isFavoriteItem) {
		this.IsFavoriteItem=isFavoriteItem;
	}
	public String getCommonUse() {
		return commonUse;
	}
	public void setCommonUse(String commonUse) {
		this.commonUse=commonUse;
	}
	public String getFavoriteItem() {
		return IsFavoriteItem;
	}



	public void setSocialText(String social_text) {
		this.socialText=social_text;
		
	}
}
