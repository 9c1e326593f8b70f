/*
 * Mutable holder of a banner's image, title and url strings, all of them public.
 */
package models;

public class BannerItem {
    public String image;
    public String title;
    public String url;
}
