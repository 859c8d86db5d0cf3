package com.zalvara.android.ui.main

/** Where the matches sub-tabs are; the DR scenes are given it. */
class MatchesTabPositionUseCase
