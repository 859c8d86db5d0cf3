package model

/** The member's photo under the name the full-screen carousel reads it by. */
typealias MemberPhoto = photos.MemberPhoto
