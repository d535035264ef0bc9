package com.jallaza.pma.chargecard
