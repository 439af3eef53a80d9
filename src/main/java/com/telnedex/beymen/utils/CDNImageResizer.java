/*
 * Rewrites an image URL into a CDN resize URL. It keeps only the image file name and the path
 * segment before it, and prefixes them with the CDN address plus a mnresize width/height path. A
 * URL containing .gif is returned unchanged.
 */
package com.telnedex.beymen.utils;

import android.util.Log;

import com.telnedex.beymen.BeymenApplication;

public class CDNImageResizer {
    public static String getResizedImageUrl(String url, String width, String height){
        if(!url.contains(".gif")){
            String resizedUrl = "";
            String[] imagePaths = url.split("/");
            String imageFolder = "";
            String imageName = "";
            String[] parts = {".jpg",".png",".jpeg"};
            boolean found = false;

            // Scans the segments left to right and stops at the first one containing .jpg, .png or
            // .jpeg in lower or upper case. If none matches, imageFolder and imageName stay empty.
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

            // A missing dimension is written as -, and a "0" dimension leaves resizedUrl empty, so
            // an empty string is returned. For example, .../products/x/shoe.jpg with width 300 and
            // no height gives the CDN address followed by mnresize/300/-/x/shoe.jpg.
            if(width != null && height == null){
                if(!width.equals("0")){
                    resizedUrl = new StringBuilder().append(BeymenApplication.getCdnAddress() + "mnresize/").append(width).append("/-/").append(imageFolder).append("/").append(imageName).toString();
                }
            }
            else if (width == null && height != null){
                if(!height.equals("0")){
                    resizedUrl = new StringBuilder().append(BeymenApplication.getCdnAddress() + "mnresize/-/").append(height).append("/").append(imageFolder).append("/").append(imageName).toString();
                }
            }
            else if(width != null && height != null){
                if(!height.equals("0") && !width.equals("0")){
                    resizedUrl = BeymenApplication.getCdnAddress() + "mnresize/" + width + "/" + height + "/" + imageFolder + "/" + imageName;
                }
            }
            else {
                // With neither dimension given, the folder and name are appended straight to the
                // CDN address with no mnresize path.
                resizedUrl = BeymenApplication.getCdnAddress() + imageFolder + "/" + imageName;
            }

            Log.d("Resized ImagePath :  ", resizedUrl);
            return resizedUrl;
        }
        Log.d("Resized ImageURL :  ",url);
        return url;
    }

}
