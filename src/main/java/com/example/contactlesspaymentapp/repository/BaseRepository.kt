/*
 * Empty common supertype that every repository singleton shown here extends.
 */
package com.example.contactlesspaymentapp.repository

abstract class BaseRepository{

}
