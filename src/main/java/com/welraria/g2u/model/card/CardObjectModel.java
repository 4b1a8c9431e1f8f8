/*
 * Holds the state of one item placed on a card: its type, text layout settings, font, frame list,
 * timing, lock flags, sticker, text styling, media source and a placement made of scale,
 * translation and rotation. An instance travels three ways. It goes through a Parcel via
 * writeToParcel and the Parcel constructor, which must stay in lockstep. It goes through Java
 * serialization, and through Gson, where every field carries @Expose. copyCardObjectModel builds a
 * working copy, and hasContentChange later compares two instances to decide, by object type group,
 * whether anything shown differs.
 */
package com.welraria.g2u.model.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.autoText.AutoTextInfo;
import com.welraria.g2u.widgets.editcard.EditMaterialView;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Both Parcelable and Serializable: Java serialization writes every non-transient field, so font,
 * modelArray, autoTextInfo and mediaInfo must hold serializable objects whenever they are
 * non-null, or writing this model to an ObjectOutputStream fails.
 */
public class CardObjectModel implements Parcelable, Serializable {

    /**
     * Written to the parcel after textYMDTpye and ahead of content_id; both are Strings, so
     * swapping them on only one side would silently exchange their values instead of failing.
     */
    @Expose
    private       String                      content_tag;
    @Expose
    private       String                      content_id;
    /**
     * Copied and parcelled like the rest but never looked at by hasContentChange, so two models
     * with different IDs can still compare as unchanged.
     */
    @Expose
    private       int                         ID;
    @Expose
    private       String                      phoneNumber;
    @Expose
    private       String                      thumbnailPath;
    
    @Expose
    private       String                      directoryPath;//所属的文件夹名称
    /**
     * Picks the branch taken in hasContentChange; only 1, 2, 3, 4, 6, 7 and 8 are handled there,
     * and any other value always reports no change.
     */
    @Expose
    private       int                         objectType;//元素类型
    @Expose
    private       int                         isEditType;//是否可编辑
    
    @Expose
    private       String                      imageName;//图片名称
    
    /**
     * Plain text held on the model itself; hasContentChange ignores it and compares the text
     * inside autoTextInfo instead.
     */
    @Expose
    private       String                      string;//文字
    @Expose
    private       int                         maxLines;//最大行数
    @Expose
    private       int                         minLines;//最小行数
    @Expose
    private       int                         textAlignment;//对齐方式
    @Expose
    private       float                       wordSpacing;
    @Expose
    private       float                       lineSpacing;
    /**
     * copyCardObjectModel reads this straight from the source's field, and it is parcelled after
     * mediaInfo near the end of the layout.
     */
    @Expose
    private       int                         textYMDTpye;
    
    /**
     * copyCardObjectModel replaces this with a new CardFontModel built from the source's font
     * rather than sharing it; on a Parcel it travels as a nested Parcelable.
     */
    @Expose
    private       CardFontModel               font;
    /**
     * After copyCardObjectModel this is never null: it becomes a fresh ArrayList of per-item
     * copies, empty when TextUtil.isValidate rejects the source list.
     */
    @Expose
    private       List<CardFrameModel>        modelArray;
    @Expose
    private       String                      title;
    @Expose
    private       int                         textExtend;
    @Expose
    private       int                         isGestureLock;
    @Expose
    private       int                         isAlphaLock;
    /**
     * Copied as a new ArrayList holding the same String references, so adding to or removing from
     * the copy's list leaves the source list alone.
     */
    @Expose
    private       List<String>                greetings;
    @Expose
    private       int                         duration;
    @Expose
    private       int                         startTime;
    @Expose
    private       int                         directionType;
    @Expose
    private       int                         watermarkLocationType;
    
    @Expose
    private       float                       metarialDuration;
    
    @Expose
    private       int                         stickerID;
    
    /**
     * Styling compared value by value for the text-backed types in hasContentChange; parcelled
     * with writeSerializable, so the model read back from a parcel holds its own deserialized
     * AutoTextInfo.
     */
    @Expose
    private       AutoTextInfo                autoTextInfo;
    /**
     * scale, translateDx, translateDy and rotate form the placement; hasContentChange compares all
     * four exactly for the text-backed types and type 6, but leaves rotate out for the
     * media-backed types.
     */
    @Expose
    private       float                       scale;
    @Expose
    private       float                       translateDx;
    @Expose
    private       float                       translateDy;
    @Expose
    private       float                       rotate;
    
    /**
     * Read through getCurMediaInfo but written through setMediaInfo; the media-backed branch of
     * hasContentChange compares its media type and path, and like autoTextInfo it crosses the
     * parcel via Java serialization.
     */
    @Expose
    private       EditMaterialView.MediaInfo  mediaInfo;
    
    //region --------------------------- Getter & Setter ----------------------------------

    public int getTextYMDTpye() {
        return textYMDTpye;
    }

    public void setTextYMDTpye(int textYMDTpye) {
        this.textYMDTpye = textYMDTpye;
    }

    public String getContent_tag() {
        return content_tag;
    }

    public void setContent_tag(String content_tag) {
        this.content_tag = content_tag;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getDirectoryPath() {
        return directoryPath;
    }

    public void setDirectoryPath(String directoryPath) {
        this.directoryPath = directoryPath;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public int getIsEditType() {
        return isEditType;
    }

    public void setIsEditType(int isEditType) {
        this.isEditType = isEditType;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public int getMinLines() {
        return minLines;
    }

    public void setMinLines(int minLines) {
        this.minLines = minLines;
    }

    public int getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(int textAlignment) {
        this.textAlignment = textAlignment;
    }

    public float getWordSpacing() {
        return wordSpacing;
    }

    public void setWordSpacing(float wordSpacing) {
        this.wordSpacing = wordSpacing;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public CardFontModel getFont() {
        return font;
    }

    public void setFont(CardFontModel font) {
        this.font = font;
    }

    public List<CardFrameModel> getModelArray() {
        return modelArray;
    }

    public void setModelArray(List<CardFrameModel> modelArray) {
        this.modelArray = modelArray;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTextExtend() {
        return textExtend;
    }

    public void setTextExtend(int textExtend) {
        this.textExtend = textExtend;
    }

    public int getIsGestureLock() {
        return isGestureLock;
    }

    public void setIsGestureLock(int isGestureLock) {
        this.isGestureLock = isGestureLock;
    }

    public int getIsAlphaLock() {
        return isAlphaLock;
    }

    public void setIsAlphaLock(int isAlphaLock) {
        this.isAlphaLock = isAlphaLock;
    }

    public List<String> getGreetings() {
        return greetings;
    }

    public void setGreetings(List<String> greetings) {
        this.greetings = greetings;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getDirectionType() {
        return directionType;
    }

    public void setDirectionType(int directionType) {
        this.directionType = directionType;
    }

    public int getWatermarkLocationType() {
        return watermarkLocationType;
    }

    public void setWatermarkLocationType(int watermarkLocationType) {
        this.watermarkLocationType = watermarkLocationType;
    }

    public float getMetarialDuration() {
        return metarialDuration;
    }

    public void setMetarialDuration(float metarialDuration) {
        this.metarialDuration = metarialDuration;
    }

    public AutoTextInfo getAutoTextInfo() {
        return autoTextInfo;
    }

    public float getScale() {
        return scale;
    }

    public float getTranslateDx() {
        return translateDx;
    }

    public float getTranslateDy() {
        return translateDy;
    }

    public EditMaterialView.MediaInfo getCurMediaInfo() {
        return mediaInfo;
    }

    public void setAutoTextInfo(AutoTextInfo autoTextInfo) {
        this.autoTextInfo = autoTextInfo;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setTranslateDx(float translateDx) {
        this.translateDx = translateDx;
    }

    public void setTranslateDy(float translateDy) {
        this.translateDy = translateDy;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void setMediaInfo(EditMaterialView.MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    //endregion ----------------------------- Getter & Setter ----------------------------------

    /**
     * 贴纸ID
     */
    public int getStickerID() {
        return stickerID;
    }

    public void setStickerID(int stickerID) {
        this.stickerID = stickerID;
    }

    /**
     * Leaves every reference field null and every number zero, so modelArray and greetings stay
     * null until something sets them.
     */
    public CardObjectModel() {
    }

    /**
     * Starts from all-default fields and then copies; a null argument yields such a default object
     * because copyCardObjectModel returns early.
     */
    public CardObjectModel(CardObjectModel objectModel) {
        copyCardObjectModel(objectModel);
    }

    /**
     * Overwrites this instance with other's values. Scalars and strings are assigned directly, and
     * font and each CardFrameModel are rebuilt through their copy constructors. The two lists are
     * always replaced with new ArrayLists. autoTextInfo and mediaInfo are assigned by reference
     * and stay shared with other, so changing the inside of either one shows in both models.
     */
    public void copyCardObjectModel(CardObjectModel other) {
        // A null source leaves every current field untouched rather than clearing them.
        if(other == null){
            return;
        }
        setThumbnailPath(other.getThumbnailPath());
        setID(other.getID());
        setObjectType(other.getObjectType());
        setIsEditType(other.getIsEditType());
        setImageName(other.getImageName());
        setString(other.getString());
        setMaxLines(other.getMaxLines());
        setMinLines(other.getMinLines());
        setTextAlignment(other.getTextAlignment());
        setWordSpacing(other.getWordSpacing());
        setLineSpacing(other.getLineSpacing());
        setDirectoryPath(other.getDirectoryPath());
        setIsAlphaLock(other.getIsAlphaLock());
        setDirectionType(other.getDirectionType());
        setIsGestureLock(other.getIsGestureLock());
        setTextExtend(other.getTextExtend());
        setTitle(other.getTitle());
        setDuration(other.getDuration());
        setStartTime(other.getStartTime());
        setFont(new CardFontModel(other.getFont()));
        setPhoneNumber(other.getPhoneNumber());
        setMetarialDuration(other.getMetarialDuration());
        setWatermarkLocationType(other.getWatermarkLocationType());
        
        // Built even when the source list is absent, so the copy never ends up with a null
        // modelArray; a source with two frames yields a new list holding two new CardFrameModel
        // objects.
        List<CardFrameModel> modelList = new ArrayList<>();
        if(TextUtil.isValidate(other.getModelArray())){
            for (CardFrameModel item : other.getModelArray()) {
                modelList.add(new CardFrameModel(item));
            }
        }
        setModelArray(modelList);
        List<String> greetingList = new ArrayList<>();
        if(TextUtil.isValidate(other.getGreetings())){
            greetingList.addAll(other.getGreetings());
        }
        setGreetings(greetingList);
        setStickerID(other.getStickerID());
        // Because this object is shared, hasContentChange between the two models sees identical
        // text styling after an in-place edit; it can only see a difference once one model's
        // autoTextInfo is replaced.
        setAutoTextInfo(other.getAutoTextInfo());
        setScale(other.getScale());
        setTranslateDx(other.getTranslateDx());
        setTranslateDy(other.getTranslateDy());
        setRotate(other.getRotate());
        setMediaInfo(other.getCurMediaInfo());

        // Read from other's fields rather than its getters, which gives the same values since
        // those getters only return the fields.
        setTextYMDTpye(other.textYMDTpye);
        setContent_id(other.content_id);
        setContent_tag(other.content_tag);
    }

    /**
     * Reports whether item differs from this model in what is shown, and returns false for a null
     * item. The branch follows this model's objectType only, so item's own type is never checked.
     * Types outside the listed cases give false. Floats are compared exactly, so a scale of 1.0
     * against 1.0000001 counts as a change.
     */
    public boolean hasContentChange(CardObjectModel item) {
        
        boolean result = false;
        
        if(item != null){
            switch (getObjectType()){
                // media-backed object types
                case 1:
                case 3:
                case 4:
                case 7:
                    // With both media infos present, a differing media type or path is a change.
                    // Only when those match are scale and translation checked, and rotation is not
                    // checked in this branch. For example, the same path and type with scale 1.0
                    // against 1.5 gives true.
                    if(getCurMediaInfo() != null && item.getCurMediaInfo() != null) {
                        result = getCurMediaInfo().getMediaType() != item.getCurMediaInfo()
                            .getMediaType() || !getCurMediaInfo().getMediaPath().equals(item.getCurMediaInfo().getMediaPath());
                        if(!result){
                            result = getScale() != item.getScale() || getTranslateDx() != item
                                .getTranslateDx() || getTranslateDy() != item.getTranslateDy();
                        }
                    }else {
                        // Media info missing on just one side counts as a change, and missing on
                        // both counts as unchanged; in either case the placement is not compared.
                        if(getCurMediaInfo() == null && item.getCurMediaInfo() == null){
                            result = false;
                        }else{
                            result = true;
                        }
                    }
                    break;
                // text-backed object types
                case 2:
                case 8:
                    // Text and font are compared with equals and the other style values with !=.
                    // Only when every style value matches does it fall back to scale, translation
                    // and rotation.
                    if(getAutoTextInfo() != null && item.getAutoTextInfo() != null) {
                        result = !getAutoTextInfo().getText()
                                .equals(item.getAutoTextInfo()
                                        .getText()) || !getAutoTextInfo().getCurFont()
                                .equals(item.getAutoTextInfo()
                                        .getCurFont()) || getAutoTextInfo()
                                .getCurColor() != item
                                .getAutoTextInfo()
                                .getCurColor() || getAutoTextInfo()
                                .getTargetTextAlignType() != item
                                .getAutoTextInfo()
                                .getTargetTextAlignType() || getAutoTextInfo().getWordSpacingPercent() != item.getAutoTextInfo().getWordSpacingPercent() || getAutoTextInfo().getLineSpacingPercent() != item.getAutoTextInfo().getLineSpacingPercent() || getAutoTextInfo().getAlphaProgress() != item.getAutoTextInfo().getAlphaProgress() || getAutoTextInfo().getShadowProgress() != item.getAutoTextInfo().getShadowProgress() || getAutoTextInfo().getDirectionType() != item.getAutoTextInfo().getDirectionType();
                        if(!result){
                            result = getScale() != item.getScale() || getTranslateDx() != item
                                    .getTranslateDx() || getTranslateDy() != item.getTranslateDy() || getRotate() != item.getRotate();
                        }
                    }else {
                        // As with media, a missing AutoTextInfo on one side only is a change, and
                        // on both sides no change, with the placement skipped.
                        if(getAutoTextInfo() == null && item.getAutoTextInfo() == null){
                            result = false;
                        }else{
                            result = true;
                        }
                    }
                    break;
                // Type 6 is judged by placement alone: any difference in scale, translation or
                // rotation makes it a change.
                case 6:
                    result = getScale() != item.getScale() || getTranslateDx() != item
                            .getTranslateDx() || getTranslateDy() != item.getTranslateDy() || getRotate() != item.getRotate();
                    break;
            }
        }
        
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that the Parcel constructor reads back one for one. A
     * Parcel carries no field names, so adding, removing or moving a write without the matching
     * read shifts every later value into the wrong field. The font goes in as a nested Parcelable,
     * and autoTextInfo and mediaInfo go in through Java serialization.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ID);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.title);
        dest.writeFloat(this.wordSpacing);
        dest.writeInt(this.maxLines);
        dest.writeInt(this.objectType);
        dest.writeInt(this.isEditType);
        dest.writeString(this.string);
        dest.writeFloat(this.lineSpacing);
        dest.writeInt(this.minLines);
        dest.writeInt(this.textAlignment);
        dest.writeInt(this.textExtend);
        dest.writeInt(this.isGestureLock);
        dest.writeInt(this.isAlphaLock);
        dest.writeInt(this.duration);
        dest.writeInt(this.startTime);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.imageName);
        // flags is passed on so the nested CardFontModel writes with the same flags as this model.
        dest.writeParcelable(this.font, flags);
        dest.writeStringList(this.greetings);
        // Written with writeTypedList, so the reading side must use createTypedArrayList with
        // CardFrameModel.CREATOR.
        dest.writeTypedList(this.modelArray);
        dest.writeString(this.directoryPath);
        dest.writeInt(this.directionType);
        dest.writeInt(this.watermarkLocationType);
        dest.writeFloat(this.metarialDuration);
        dest.writeInt(this.stickerID);
        dest.writeSerializable(this.autoTextInfo);
        dest.writeFloat(this.scale);
        dest.writeFloat(this.translateDx);
        dest.writeFloat(this.translateDy);
        dest.writeFloat(this.rotate);
        dest.writeSerializable(this.mediaInfo);

        // These three come after mediaInfo, and the Parcel constructor reads them in this same
        // order.
        dest.writeInt(this.textYMDTpye);
        dest.writeString(this.content_tag);
        dest.writeString(this.content_id);
    }

    /**
     * Restores the fields in exactly the order writeToParcel wrote them, and casts the two
     * readSerializable results back to AutoTextInfo and MediaInfo.
     */
    protected CardObjectModel(Parcel in) {
        this.ID = in.readInt();
        this.thumbnailPath = in.readString();
        this.title = in.readString();
        this.wordSpacing = in.readFloat();
        this.maxLines = in.readInt();
        this.objectType = in.readInt();
        this.isEditType = in.readInt();
        this.string = in.readString();
        this.lineSpacing = in.readFloat();
        this.minLines = in.readInt();
        this.textAlignment = in.readInt();
        this.textExtend = in.readInt();
        this.isGestureLock = in.readInt();
        this.isAlphaLock = in.readInt();
        this.duration = in.readInt();
        this.startTime = in.readInt();
        this.phoneNumber = in.readString();
        this.imageName = in.readString();
        // The CardFontModel class loader lets the Parcel find that class when it rebuilds the
        // nested font.
        this.font = in.readParcelable(CardFontModel.class.getClassLoader());
        this.greetings = in.createStringArrayList();
        // Each frame is rebuilt by CardFrameModel.CREATOR, matching writeTypedList on the writing
        // side.
        this.modelArray = in.createTypedArrayList(CardFrameModel.CREATOR);
        this.directoryPath = in.readString();
        this.directionType = in.readInt();
        this.watermarkLocationType = in.readInt();
        this.metarialDuration = in.readFloat();
        this.stickerID = in.readInt();
        this.autoTextInfo = (AutoTextInfo)in.readSerializable();
        this.scale = in.readFloat();
        this.translateDx = in.readFloat();
        this.translateDy = in.readFloat();
        this.rotate = in.readFloat();
        this.mediaInfo = (EditMaterialView.MediaInfo)in.readSerializable();

        this.textYMDTpye = in.readInt();
        this.content_tag = in.readString();
        this.content_id = in.readString();
    }

    /**
     * Used by Android to rebuild CardObjectModel from a Parcel: createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<CardObjectModel> CREATOR = new Creator<CardObjectModel>() {
        @Override
        public CardObjectModel createFromParcel(Parcel source) {
            return new CardObjectModel(source);
        }

        @Override
        public CardObjectModel[] newArray(int size) {
            return new CardObjectModel[size];
        }
    };
}
