package com.zalvara.android.model.relationship

/** Membership tags the backend sends in account.membershipTag. */
enum class MembershipTagEnum { VIP, PREMIUM, FREE }
