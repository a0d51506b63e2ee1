package com.dratabex.triangle.fragment.more;

public class BadgeRewardObject {
}
