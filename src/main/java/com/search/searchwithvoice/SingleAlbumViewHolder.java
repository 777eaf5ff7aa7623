/*
 * Holds a row's image view so SingleAlbumAdapter avoids repeated lookups.
 */
package com.search.searchwithvoice;

import android.widget.ImageView;

class SingleAlbumViewHolder {
    ImageView galleryImage;
}
