/*
 * Holds a title, category, image URL, file URL and a list of page URLs, and passes them between
 * Android components as a Parcelable. The only constructor rebuilds an instance from a Parcel.
 */
package com.lorrafen.format.net.common.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrafen.format.net.BaseDto;

import java.util.List;

public class PPtDto extends BaseDto implements Parcelable {

    public String title, category, imageUrl, fileUrl;

    public List<String> pageUrls;

    /**
     * Fields must be read in the same order writeToParcel writes them; if two are swapped, strings
     * land silently in the wrong fields.
     */
    public PPtDto(Parcel in) {
        title = in.readString();
        category = in.readString();
        imageUrl = in.readString();
        fileUrl = in.readString();
        pageUrls = in.createStringArrayList();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(category);
        dest.writeString(imageUrl);
        dest.writeString(fileUrl);
        // A null list is written as a marker that createStringArrayList reads back as null.
        dest.writeStringList(pageUrls);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild a PPtDto from a Parcel.
     */
    public static final Creator<PPtDto> CREATOR = new Creator<PPtDto>() {

        @Override
        public PPtDto createFromParcel(Parcel in) {
            return new PPtDto(in);
        }

        @Override
        public PPtDto[] newArray(int size) {
            return new PPtDto[size];
        }
    };
}
