package com.zalvara.android.ui.matches.revamp.data.nearMePrimingLayer

/** The near-me priming layer's content; its presence lets the layer show. */
class Data
