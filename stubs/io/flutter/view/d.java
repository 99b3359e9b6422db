package io.flutter.view;

/** Stand-in for the Flutter engine's class of this obfuscated name, which FlutterViewHolder holds a reference to. */
public class d {
}
