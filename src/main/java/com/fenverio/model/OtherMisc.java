package com.fenverio.model;

/**
 * A notice of the utilities page (a tender or a vacancy): its title, text and picture.
 */
public interface OtherMisc {

    String getTitle();

    String getDescription();

    String getImageUrl();
}
