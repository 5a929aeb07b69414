/*
 * Plain mutable holder for one video's id, title, path, size and duration.
 */
package com.lordenia.ease;

public class VideoEntity {

    public int ID;

    public String title;
    public String filePath;
    public int size;
    public int duration;
}
