package com.telnedex.beymen.utils;

import android.util.Log;

public class CDNImageResizer {
    /**
     * Rewrites an image URL to the resizing CDN path folder/name. GIF URLs are returned unchanged.
     * Example: ".../a/b/x.jpg" with width "300", height null gives ".../mnresize/300/-/b/x.jpg".
     */
    public static String getResizedImageUrl(String url, String width, String height){
        if(!url.contains(".gif")){
            String resizedUrl = "";
            String[] imagePaths = url.split("/");
            String imageFolder = "";
            String imageName = "";
            String[] parts = {".jpg",".png",".jpeg"};
            boolean found = false;

            // Takes the first path segment containing .jpg, .png or .jpeg in lower or upper case,
            // plus the segment before it as the folder.
            for(int k = 0; k< imagePaths.length; k++){
                for(int i=0;i<parts.length;i++){
                    if(imagePaths[k].contains(parts[i]) || imagePaths[k].contains(parts[i].toUpperCase())){
                        imageName = imagePaths[k];
                        imageFolder = imagePaths[(k-1)];
                        found = true;
                        break;
                    }
                }
                if(found){
                    break;
                }
            }

            // A "-" stands in for the missing dimension. A value of "0" leaves the result as an
            // empty string.
            if(width != null && height == null){
                if(!width.equals("0")){
                    resizedUrl = new StringBuilder().append("https://cdn.shop.example/mnresize/").append(width).append("/-/").append(imageFolder).append("/").append(imageName).toString();
                }
            }
            else if (width == null && height != null){
                if(!height.equals("0")){
                    resizedUrl = new StringBuilder().append("https://cdn.shop.example/mnresize/-/").append(height).append("/").append(imageFolder).append("/").append(imageName).toString();
                }
            }
            else if(width != null && height != null){
                if(!height.equals("0") && !width.equals("0")){
                    resizedUrl = "https://cdn.shop.example/mnresize/" + width + "/" + height + "/" + imageFolder + "/" + imageName;
                }
            }
            else {
                // Both sizes null returns the plain CDN path without resizing.
                resizedUrl = "https://cdn.shop.example/" + imageFolder + "/" + imageName;
            }

            Log.d("Resized ImagePath :  ", resizedUrl);
            return resizedUrl;
        }
        Log.d("Resized ImageURL :  ",url);
        return url;
    }

}
