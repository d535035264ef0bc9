package com.jallatec.mycar.card.view
