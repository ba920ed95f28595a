package home.content
