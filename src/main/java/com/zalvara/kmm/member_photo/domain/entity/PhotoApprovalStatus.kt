package com.zalvara.kmm.member_photo.domain.entity

/** Where a member's photo stands with the moderators. */
enum class PhotoApprovalStatus { APPROVED, AWAITING_APPROVAL, REJECTED }
