/**
 * Puts the Russian texts into the StringTable by number, covering the same keys as the English and
 * Italian tables plus key 5.
 */
class Ending0419 extends Messages 
{

public static void init( StringTable strTab)
{
   strTab.putString( 0 , "Апплет для построения огибающей поверхности");
   strTab.putString( 3 , "Выберите огибающую");
   strTab.putString( 4 , "Выберите контур");
   // Key 5 exists only in this table, and Ending asks only for keys 3 and 4 when picking.
   strTab.putString( 5 , "Выберите путь");
   strTab.putString( 8 , "");
   strTab.putString( 6 , "Ошибка при построении сплайна");
   strTab.putString( 7 , "Огибающие не пересекаются");
   // The key 11 hint keeps the terms tolerance and step length in English within the Russian text.
   strTab.putString(11 , "Нужно увеличить tolerance или увеличить/уменьшить step length  ");

   strTab.putString(20 , "Точность пересечения ");
   strTab.putString(21 , ">-< положения контуров");

  strTab.putString(31 , "Длина шага");
  strTab.putString(24 , "Количество контуров");
  strTab.putString(26 , "Поверхность");
  strTab.putString(29 , "Контуры");
  strTab.putString(25 , "Тип объекта");
  strTab.putString(32 , "Построение поверхности");
  strTab.putString(35 , "ОК");
  strTab.putString(36 , "Отмена");
  strTab.putString(33 , "Параметры построения ");
  strTab.putString(34 , "Параметры отрисовки ");


strTab.putString(60 , " Видимость (объекты )");
strTab.putString(61 , " Видимость (слайдеры)");


}
}
