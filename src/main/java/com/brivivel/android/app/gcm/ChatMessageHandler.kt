package com.brivivel.android.app.gcm
