/*
 * Converts a CardInfoModel into a reduced tree of plain objects. transform copies the card's size,
 * duration, ratio, isStatic, music and addText onto this instance, then rebuilds the object list.
 * Each CardObjectModel becomes an ObjectModel, and each object's frame list becomes FrameModel
 * entries, giving a card that holds objects that hold frames. transform mutates and returns the
 * same instance, so calling it again overwrites the earlier result.
 */
package com.welraria.g2u.model.db;

import com.welraria.g2u.model.card.CardAddTextModel;
import com.welraria.g2u.model.card.CardFontModel;
import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.card.CardMusicModel;
import com.welraria.g2u.model.card.CardObjectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧卡片信息转换简化的Model
 */
public class TransCardInfoModel {

    private int duration;
    private String ratio;
    private int isStatic;
    private CardMusicModel music;
    private int width;
    private int height;
    private List<ObjectModel> listArray;
    private CardAddTextModel addText;

    /**
     * Requires oldCardInfoModel and its object list to be non-null. Music and addText are stored
     * as the references the getters return, not converted.
     */
    public TransCardInfoModel transform(CardInfoModel oldCardInfoModel) {
        this.width = oldCardInfoModel.getWidth();
        this.height = oldCardInfoModel.getHeight();
        this.duration = oldCardInfoModel.getDuration();
        this.ratio = oldCardInfoModel.getRatio();
        this.isStatic = oldCardInfoModel.getIsStatic();
        this.music = oldCardInfoModel.getMusic();
        this.addText = oldCardInfoModel.getAddText();
        // This runs last, so if conversion throws, the scalar fields above are already
        // overwritten.
        this.listArray = transformObjects(oldCardInfoModel.getListArray());
        return this;
    }

    /**
     * Keeps order and count, so three CardObjectModel entries give three ObjectModel entries in
     * the same positions. A null list throws in the for-each, and an empty list yields an empty
     * list.
     */
    private List<ObjectModel> transformObjects(List<CardObjectModel> olds) {
        List<ObjectModel> news = new ArrayList<>();
        for (CardObjectModel old : olds) {
           // Argument order must match ObjectModel's constructor, which has long runs of int and
           // float parameters, so a swap compiles without error. Frames are converted per object
           // via transformFrames, while font and greetings pass through unchanged.
           news.add(new ObjectModel(old.getID(),  old.getThumbnailPath(),  old.getTitle(),  old.getWordSpacing(),  old.getMaxLines(),  old.getObjectType(),  old.getIsEditType(),  old.getString(),  old.getLineSpacing(),  old.getMinLines(),  old.getTextAlignment(),  old.getTextExtend(),  old.getIsGestureLock(),  old.getIsAlphaLock(),  old.getDuration(),  old.getStartTime(),  old.getPhoneNumber(),  old.getImageName(),  old.getFont(),  old.getGreetings(),  transformFrames(old.getModelArray()),  old.getDirectoryPath(),  old.getDirectionType(),  old.getWatermarkLocationType(),  old.getMetarialDuration()));
        }
        return news;
    }

    /**
     * Copies each CardFrameModel's color, size, position, alpha and angle into a FrameModel, in
     * order. Every object's getModelArray() must therefore be non-null.
     */
    private List<FrameModel> transformFrames(List<CardFrameModel> olds) {
        List<FrameModel> news = new ArrayList<>();
        for (CardFrameModel old : olds) {
            news.add(new FrameModel(old.getColor(),old.getWidth(),old.getHeight(),old.getX(),old.getY(),old.getAlpha(),old.getAngle()));
        }
        return news;
    }

    /**
     * Plain holder for one converted card object, whose fields are set once in the constructor and
     * which has no accessors.
     */
    public static class ObjectModel {

        private int ID;
        private String thumbnailPath;
        private String title;
        private float wordSpacing;
        private int maxLines;
        private int objectType;
        private int isEditType;
        private String string;
        private float lineSpacing;
        private int minLines;
        private int textAlignment;
        private int textExtend;
        private int isGestureLock;
        private int isAlphaLock;
        private int duration;
        private int startTime;
        private String phoneNumber;
        private String imageName;
        private CardFontModel font;
        private List<String> greetings;
        private List<FrameModel> modelArray;
        private String directoryPath;
        private int directionType;
        private int watermarkLocationType;
        private float metarialDuration;

        public ObjectModel(int ID, String thumbnailPath, String title, float wordSpacing, int maxLines, int objectType, int isEditType, String string, float lineSpacing, int minLines, int textAlignment, int textExtend, int isGestureLock, int isAlphaLock, int duration, int startTime, String phoneNumber, String imageName, CardFontModel font, List<String> greetings, List<FrameModel> modelArray, String directoryPath, int directionType, int watermarkLocationType, float metarialDuration) {
            this.ID = ID;
            this.thumbnailPath = thumbnailPath;
            this.title = title;
            this.wordSpacing = wordSpacing;
            this.maxLines = maxLines;
            this.objectType = objectType;
            this.isEditType = isEditType;
            this.string = string;
            this.lineSpacing = lineSpacing;
            this.minLines = minLines;
            this.textAlignment = textAlignment;
            this.textExtend = textExtend;
            this.isGestureLock = isGestureLock;
            this.isAlphaLock = isAlphaLock;
            this.duration = duration;
            this.startTime = startTime;
            this.phoneNumber = phoneNumber;
            this.imageName = imageName;
            this.font = font;
            this.greetings = greetings;
            this.modelArray = modelArray;
            this.directoryPath = directoryPath;
            this.directionType = directionType;
            this.watermarkLocationType = watermarkLocationType;
            this.metarialDuration = metarialDuration;
        }
    }

    /**
     * One converted frame, made of a color string plus float width, height, x, y, alpha and angle.
     */
    public static class FrameModel {

        private String color;
        private float width;
        private float height;
        private float x;
        private float y;
        private float alpha;
        private float angle;

        /**
         * All six floats share a type, so transformFrames must pass them in exactly this order:
         * width, height, x, y, alpha, angle.
         */
        public FrameModel(String color, float width, float height, float x, float y, float alpha, float angle) {
            this.color = color;
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
            this.alpha = alpha;
            this.angle = angle;
        }
    }
}
