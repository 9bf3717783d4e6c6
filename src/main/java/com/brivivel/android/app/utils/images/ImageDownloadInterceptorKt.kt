package com.brivivel.android.app.utils.images
