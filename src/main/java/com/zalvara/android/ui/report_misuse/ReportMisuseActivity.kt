package com.zalvara.android.ui.report_misuse

import androidx.appcompat.app.AppCompatActivity

/** The report-misuse wizard (its params as string extras; returns the report as extras); its own code is not in this code base. */
class ReportMisuseActivity : AppCompatActivity()
