package com.cynovia.theater.m_db.entity

class VideoChapter
