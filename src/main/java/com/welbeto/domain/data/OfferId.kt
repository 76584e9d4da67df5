package com.welbeto.domain.data
